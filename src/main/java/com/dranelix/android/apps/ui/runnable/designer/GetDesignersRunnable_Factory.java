/*
 * Builds GetDesignersRunnable instances for Dagger. Each get() call asks both providers for a
 * value and passes the DesignerDao and the GetDesignersRequestFactory to the constructor, in that
 * order. The static create method wraps the two providers in a new factory.
 */
package com.dranelix.android.apps.ui.runnable.designer;

import com.dranelix.android.apps.core.database.room.dao.DesignerDao;
import com.obrario.sdk.designer.request.getdesigners.GetDesignersRequestFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDesignersRunnable_Factory implements Factory<GetDesignersRunnable> {
    private final Provider<DesignerDao> designerDaoProvider;
    private final Provider<GetDesignersRequestFactory> getDesignersFactoryProvider;

    public GetDesignersRunnable_Factory(Provider<DesignerDao> designerDaoProvider, Provider<GetDesignersRequestFactory> getDesignersFactoryProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and fails later, inside get().
        assert designerDaoProvider != null;
        this.designerDaoProvider = designerDaoProvider;
        assert getDesignersFactoryProvider != null;
        this.getDesignersFactoryProvider = getDesignersFactoryProvider;
    }

    @Override
    public GetDesignersRunnable get() {
        // Both providers are queried on every call, so whether instances are shared is decided by
        // the providers, not by this factory.
        return new GetDesignersRunnable(designerDaoProvider.get(), getDesignersFactoryProvider.get());
    }

    public static Factory<GetDesignersRunnable> create(Provider<DesignerDao> designerDaoProvider, Provider<GetDesignersRequestFactory> getDesignersFactoryProvider) {
        return new GetDesignersRunnable_Factory(designerDaoProvider, getDesignersFactoryProvider);
    }
}

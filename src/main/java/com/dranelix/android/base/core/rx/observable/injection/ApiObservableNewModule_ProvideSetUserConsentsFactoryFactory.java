/*
 * Supplies a SetUserConsentsFactory by pulling an InternalConsentsClient from its provider on each
 * get() call and handing it to ApiObservableNewModule.provideSetUserConsentsFactory. The static
 * create() wraps the constructor. The static provide method lets a caller invoke the module
 * directly with a client it already has. Both paths go through the same null check.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.obrario.gdpr.InternalConsentsClient;
import com.obrario.gdpr.setuserconsents.SetUserConsentsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideSetUserConsentsFactoryFactory implements Factory<SetUserConsentsFactory> {
    private final ApiObservableNewModule module;

    private final Provider<InternalConsentsClient> internalConsentsClientProvider;

    public ApiObservableNewModule_ProvideSetUserConsentsFactoryFactory(ApiObservableNewModule module, Provider<InternalConsentsClient> internalConsentsClientProvider) {
        this.module = module;
        this.internalConsentsClientProvider = internalConsentsClientProvider;
    }

    public static ApiObservableNewModule_ProvideSetUserConsentsFactoryFactory create(ApiObservableNewModule module, Provider<InternalConsentsClient> internalConsentsClientProvider) {
        return new ApiObservableNewModule_ProvideSetUserConsentsFactoryFactory(module, internalConsentsClientProvider);
    }

    public static SetUserConsentsFactory provideSetUserConsentsFactory(ApiObservableNewModule instance, InternalConsentsClient internalConsentsClient) {
        // A null result from the module method throws a NullPointerException with this message
        // instead of reaching the caller.
        return Preconditions.checkNotNull(instance.provideSetUserConsentsFactory(internalConsentsClient), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SetUserConsentsFactory get() {
        return provideSetUserConsentsFactory(this.module, this.internalConsentsClientProvider.get());
    }
}

/*
 * Builds UpdateShippingInfoUseCase objects from providers of a checkout repository, bag utilities
 * and the app session store. The three providers are stored by the constructor and untouched until
 * get, which reads each one and passes the values to newInstance. A new use case comes from every
 * get, while the dependencies it receives are whatever the providers return. create is the static
 * way to make the factory, and newInstance the way to make the use case directly.
 */
package com.dranelix.domain.checkout.usecase;

import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.domain.checkout.repository.CheckoutRepository;
import com.dranelix.android.base.utils.BagUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateShippingInfoUseCase_Factory implements Factory<UpdateShippingInfoUseCase> {
    private final Provider<CheckoutRepository> repositoryProvider;

    private final Provider<BagUtils> bagUtilsProvider;

    /**
     * Read on every get, so a session store provider that returns a new object gives each use case
     * its own store.
     */
    private final Provider<AppSessionStore> appSessionStoreProvider;

    public UpdateShippingInfoUseCase_Factory(Provider<CheckoutRepository> repositoryProvider,
            Provider<BagUtils> bagUtilsProvider, Provider<AppSessionStore> appSessionStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.bagUtilsProvider = bagUtilsProvider;
        this.appSessionStoreProvider = appSessionStoreProvider;
    }

    @Override
    public UpdateShippingInfoUseCase get() {
        // Argument order must match newInstance: repository first, bag utilities second, session
        // store third.
        return newInstance(repositoryProvider.get(), bagUtilsProvider.get(), appSessionStoreProvider.get());
    }

    public static UpdateShippingInfoUseCase_Factory create(Provider<CheckoutRepository> repositoryProvider,
            Provider<BagUtils> bagUtilsProvider, Provider<AppSessionStore> appSessionStoreProvider) {
        return new UpdateShippingInfoUseCase_Factory(repositoryProvider, bagUtilsProvider, appSessionStoreProvider);
    }

    /**
     * No checks happen here; the three arguments reach the use case constructor unchanged.
     */
    public static UpdateShippingInfoUseCase newInstance(CheckoutRepository repository, BagUtils bagUtils,
            AppSessionStore appSessionStore) {
        return new UpdateShippingInfoUseCase(repository, bagUtils, appSessionStore);
    }
}

/*
 * Builds PaymentInstructionUseCase objects from three providers: a checkout repository, bag
 * utilities and the app session store. The providers are kept at construction and read only inside
 * get, so each get asks all three again and hands the results to newInstance. Whether those are
 * shared or new objects depends on the providers. create gives a factory from providers, and
 * newInstance gives a use case when the dependencies are already at hand.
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
public final class PaymentInstructionUseCase_Factory implements Factory<PaymentInstructionUseCase> {
    /**
     * Held unread until get runs, so building the factory never resolves a repository.
     */
    private final Provider<CheckoutRepository> repositoryProvider;

    private final Provider<BagUtils> bagUtilsProvider;

    private final Provider<AppSessionStore> appSessionStoreProvider;

    public PaymentInstructionUseCase_Factory(Provider<CheckoutRepository> repositoryProvider,
            Provider<BagUtils> bagUtilsProvider, Provider<AppSessionStore> appSessionStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.bagUtilsProvider = bagUtilsProvider;
        this.appSessionStoreProvider = appSessionStoreProvider;
    }

    @Override
    public PaymentInstructionUseCase get() {
        // Reads the providers in constructor order, repository, then bag utilities, then session
        // store, and builds a new use case on every call.
        return newInstance(repositoryProvider.get(), bagUtilsProvider.get(), appSessionStoreProvider.get());
    }

    public static PaymentInstructionUseCase_Factory create(Provider<CheckoutRepository> repositoryProvider,
            Provider<BagUtils> bagUtilsProvider, Provider<AppSessionStore> appSessionStoreProvider) {
        return new PaymentInstructionUseCase_Factory(repositoryProvider, bagUtilsProvider, appSessionStoreProvider);
    }

    /**
     * Passes its arguments straight to the use case constructor, with no checks here for null.
     */
    public static PaymentInstructionUseCase newInstance(CheckoutRepository repository, BagUtils bagUtils,
            AppSessionStore appSessionStore) {
        return new PaymentInstructionUseCase(repository, bagUtils, appSessionStore);
    }
}

package com.dranelix.android.base.ui.wallet.domain;

import com.dranelix.core.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GetPaymentMethodsUseCase for Dagger from a provider of GetPaymentMethodsRepository and
 * a provider of Schedulers. Each get call asks both providers for a value before constructing, so
 * a new use case is made per call, while the repository it receives is whatever that provider
 * returns.
 */
public final class GetPaymentMethodsUseCase_Factory implements Factory<GetPaymentMethodsUseCase> {
    private final Provider<GetPaymentMethodsRepository> getPaymentMethodsRepositoryProvider;

    private final Provider<Schedulers> schedulersProvider;

    public GetPaymentMethodsUseCase_Factory(Provider<GetPaymentMethodsRepository> getPaymentMethodsRepositoryProvider, Provider<Schedulers> schedulersProvider) {
        this.getPaymentMethodsRepositoryProvider = getPaymentMethodsRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static GetPaymentMethodsUseCase_Factory create(Provider<GetPaymentMethodsRepository> getPaymentMethodsRepositoryProvider, Provider<Schedulers> schedulersProvider) {
        return new GetPaymentMethodsUseCase_Factory(getPaymentMethodsRepositoryProvider, schedulersProvider);
    }

    public static GetPaymentMethodsUseCase newInstance(GetPaymentMethodsRepository getPaymentMethodsRepository, Schedulers schedulers) {
        return new GetPaymentMethodsUseCase(getPaymentMethodsRepository, schedulers);
    }

    /**
     * Arguments are fetched in constructor order: repository first, then schedulers.
     */
    @Override
    public GetPaymentMethodsUseCase get() {
        return newInstance(getPaymentMethodsRepositoryProvider.get(), schedulersProvider.get());
    }
}

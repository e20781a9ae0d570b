package com.dranelix.android.base.ui.wallet.domain;

import com.dranelix.core.Schedulers;

import dagger.internal.Factory;

import f.a.a;

/**
 * Builds a GetPaymentMethodsUseCase from a repository source and a Schedulers source.
 */
public final class GetPaymentMethodsUseCase_Factory implements Factory<GetPaymentMethodsUseCase> {
    private final a<GetPaymentMethodsRepository> getPaymentMethodsRepositoryProvider;

    private final a<Schedulers> schedulersProvider;

    public GetPaymentMethodsUseCase_Factory(a<GetPaymentMethodsRepository> getPaymentMethodsRepositoryProvider, a<Schedulers> schedulersProvider) {
        this.getPaymentMethodsRepositoryProvider = getPaymentMethodsRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static GetPaymentMethodsUseCase_Factory create(a<GetPaymentMethodsRepository> getPaymentMethodsRepositoryProvider, a<Schedulers> schedulersProvider) {
        return new GetPaymentMethodsUseCase_Factory(getPaymentMethodsRepositoryProvider, schedulersProvider);
    }

    /**
     * Direct construction without the sources. The argument order follows the use case
     * constructor.
     */
    public static GetPaymentMethodsUseCase newInstance(GetPaymentMethodsRepository getPaymentMethodsRepository, Schedulers schedulers) {
        return new GetPaymentMethodsUseCase(getPaymentMethodsRepository, schedulers);
    }

    /**
     * Every call fetches fresh values and returns a new use case. Any sharing must come from the
     * sources passed in.
     */
    @Override
    public GetPaymentMethodsUseCase get() {
        return newInstance(getPaymentMethodsRepositoryProvider.get(), schedulersProvider.get());
    }
}

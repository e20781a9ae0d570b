/*
 * Builds a GetPaymentMethodsRepository for Dagger from two providers, one for the
 * GetPaymentMethodsFactory and one for Schedulers. create only wraps the providers, newInstance
 * calls the constructor directly with ready values, and get pulls a value from each provider on
 * every call, so whether instances are shared depends on the bindings behind the providers.
 */
package com.dranelix.android.base.ui.wallet.domain;

import com.dranelix.core.Schedulers;
import com.obrario.wcs.bag.getpaymentmethods.GetPaymentMethodsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentMethodsRepository_Factory implements Factory<GetPaymentMethodsRepository> {
    private final Provider<GetPaymentMethodsFactory> getPaymentMethodsFactoryProvider;

    private final Provider<Schedulers> schedulersProvider;

    public GetPaymentMethodsRepository_Factory(Provider<GetPaymentMethodsFactory> getPaymentMethodsFactoryProvider, Provider<Schedulers> schedulersProvider) {
        this.getPaymentMethodsFactoryProvider = getPaymentMethodsFactoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static GetPaymentMethodsRepository_Factory create(Provider<GetPaymentMethodsFactory> getPaymentMethodsFactoryProvider, Provider<Schedulers> schedulersProvider) {
        return new GetPaymentMethodsRepository_Factory(getPaymentMethodsFactoryProvider, schedulersProvider);
    }

    /**
     * Static so callers already holding concrete dependencies can build the repository without any
     * provider.
     */
    public static GetPaymentMethodsRepository newInstance(GetPaymentMethodsFactory getPaymentMethodsFactory, Schedulers schedulers) {
        return new GetPaymentMethodsRepository(getPaymentMethodsFactory, schedulers);
    }

    @Override
    public GetPaymentMethodsRepository get() {
        return newInstance(getPaymentMethodsFactoryProvider.get(), schedulersProvider.get());
    }
}

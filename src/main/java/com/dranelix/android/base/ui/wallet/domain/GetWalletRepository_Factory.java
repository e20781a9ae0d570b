package com.dranelix.android.base.ui.wallet.domain;

import com.dranelix.core.Schedulers;
import com.obrario.wcs.wallet.getwallet.GetWalletFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies GetWalletRepository instances for Dagger by pairing a GetWalletFactory provider with a
 * Schedulers provider. create only stores the providers; no dependency is resolved until get runs,
 * which reads each provider once and hands both values to newInstance.
 */
public final class GetWalletRepository_Factory implements Factory<GetWalletRepository> {
    private final Provider<GetWalletFactory> getWalletFactoryProvider;

    private final Provider<Schedulers> schedulersProvider;

    /**
     * Both providers are final fields and never replaced, so every get call draws from the same
     * pair.
     */
    public GetWalletRepository_Factory(Provider<GetWalletFactory> getWalletFactoryProvider, Provider<Schedulers> schedulersProvider) {
        this.getWalletFactoryProvider = getWalletFactoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static GetWalletRepository_Factory create(Provider<GetWalletFactory> getWalletFactoryProvider, Provider<Schedulers> schedulersProvider) {
        return new GetWalletRepository_Factory(getWalletFactoryProvider, schedulersProvider);
    }

    public static GetWalletRepository newInstance(GetWalletFactory getWalletFactory, Schedulers schedulers) {
        return new GetWalletRepository(getWalletFactory, schedulers);
    }

    @Override
    public GetWalletRepository get() {
        return newInstance(getWalletFactoryProvider.get(), schedulersProvider.get());
    }
}

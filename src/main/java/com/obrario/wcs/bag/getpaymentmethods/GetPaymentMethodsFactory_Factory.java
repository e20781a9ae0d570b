/*
 * Supplies GetPaymentMethodsFactory objects to Dagger's dependency graph from four providers. The
 * constructor only stores the providers. Each get() call pulls one value from every provider and
 * hands them to newInstance, which runs the GetPaymentMethodsFactory constructor. Nothing is
 * cached here.
 */
package com.obrario.wcs.bag.getpaymentmethods;

import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.sdk.core.store.SessionStore;
import com.obrario.wcs.bag.InternalBagClient;
import com.obrario.wcs.session.SessionHandlingCallFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentMethodsFactory_Factory implements Factory<GetPaymentMethodsFactory> {
    private final Provider<InternalBagClient> internalBagClientProvider;
    private final Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<StoreInfo> storeInfoProvider;

    /**
     * Keeps the providers without calling them, so no dependency is resolved until get() runs.
     */
    public GetPaymentMethodsFactory_Factory(Provider<InternalBagClient> internalBagClientProvider, Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<StoreInfo> storeInfoProvider) {
        this.internalBagClientProvider = internalBagClientProvider;
        this.sessionHandlingCallFactoryProvider = sessionHandlingCallFactoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.storeInfoProvider = storeInfoProvider;
    }

    /**
     * Static entry point that does the same work as the constructor.
     */
    public static GetPaymentMethodsFactory_Factory create(Provider<InternalBagClient> internalBagClientProvider, Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<StoreInfo> storeInfoProvider) {
        return new GetPaymentMethodsFactory_Factory(internalBagClientProvider, sessionHandlingCallFactoryProvider, sessionStoreProvider, storeInfoProvider);
    }

    /**
     * Builds from values that are already resolved, skipping the providers entirely.
     */
    public static GetPaymentMethodsFactory newInstance(InternalBagClient internalBagClient, SessionHandlingCallFactory sessionHandlingCallFactory, SessionStore sessionStore, StoreInfo storeInfo) {
        return new GetPaymentMethodsFactory(internalBagClient, sessionHandlingCallFactory, sessionStore, storeInfo);
    }

    @Override
    public GetPaymentMethodsFactory get() {
        // Each call reads all four providers and builds a new GetPaymentMethodsFactory. Whether
        // its dependencies are shared between calls depends only on what those providers return.
        return newInstance(this.internalBagClientProvider.get(), this.sessionHandlingCallFactoryProvider.get(), this.sessionStoreProvider.get(), this.storeInfoProvider.get());
    }
}

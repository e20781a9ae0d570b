/*
 * Dagger factory that assembles a ReturnOrderFactory from four dependencies: an account client, a
 * session-handling call factory, store info and a session store. The providers are captured once
 * by create or the constructor and left untouched until get runs. get then resolves all four and
 * passes them to newInstance, which calls the ReturnOrderFactory constructor, so each get produces
 * a separate ReturnOrderFactory. newInstance also serves callers that already hold the four
 * objects.
 */
package com.obrario.wcs.account.order.returnorder;

import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.sdk.core.store.SessionStore;
import com.obrario.wcs.account.InternalAccountClient;
import com.obrario.wcs.session.SessionHandlingCallFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnOrderFactory_Factory implements Factory<ReturnOrderFactory> {
    private final Provider<InternalAccountClient> internalAccountClientProvider;
    private final Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<StoreInfo> storeInfoProvider;

    /**
     * Parameters arrive with storeInfo before sessionStore, the reverse of the field declarations;
     * only the parameter order has to match what callers and the ReturnOrderFactory constructor
     * expect.
     */
    public ReturnOrderFactory_Factory(Provider<InternalAccountClient> internalAccountClientProvider, Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider, Provider<StoreInfo> storeInfoProvider, Provider<SessionStore> sessionStoreProvider) {
        this.internalAccountClientProvider = internalAccountClientProvider;
        this.sessionHandlingCallFactoryProvider = sessionHandlingCallFactoryProvider;
        this.storeInfoProvider = storeInfoProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static ReturnOrderFactory_Factory create(Provider<InternalAccountClient> internalAccountClientProvider, Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider, Provider<StoreInfo> storeInfoProvider, Provider<SessionStore> sessionStoreProvider) {
        return new ReturnOrderFactory_Factory(internalAccountClientProvider, sessionHandlingCallFactoryProvider, storeInfoProvider, sessionStoreProvider);
    }

    public static ReturnOrderFactory newInstance(InternalAccountClient internalAccountClient, SessionHandlingCallFactory sessionHandlingCallFactory, StoreInfo storeInfo, SessionStore sessionStore) {
        return new ReturnOrderFactory(internalAccountClient, sessionHandlingCallFactory, storeInfo, sessionStore);
    }

    @Override // javax.inject.Provider
    public ReturnOrderFactory get() {
        // The four providers are queried left to right on every call and their results passed in
        // constructor order; swapping the storeInfo and sessionStore arguments would break the
        // call, since their types differ.
        return newInstance(this.internalAccountClientProvider.get(), this.sessionHandlingCallFactoryProvider.get(), this.storeInfoProvider.get(), this.sessionStoreProvider.get());
    }
}

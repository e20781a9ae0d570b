/*
 * Supplies RemoveFromPrimaryWishListFactory objects to Dagger, using the same four dependencies as
 * the add-to-primary path. The providers are stored by create() and resolved only inside get(),
 * which hands their values to newInstance() in constructor parameter order. Nothing is cached
 * between calls, so every get() builds a new object.
 */
package com.obrario.wcs.wishlist.removefromprimary;

import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.sdk.core.store.SessionStore;
import com.obrario.wcs.session.SessionHandlingCallFactory;
import com.obrario.wcs.wishlist.InternalWishListClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoveFromPrimaryWishListFactory_Factory implements Factory<RemoveFromPrimaryWishListFactory> {
    /**
     * Assigned once in the constructor and never changed. Null providers are not rejected here, so
     * the failure is deferred to get().
     */
    private final Provider<InternalWishListClient> internalWishListClientProvider;
    private final Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<StoreInfo> storeInfoProvider;

    private RemoveFromPrimaryWishListFactory_Factory(Provider<InternalWishListClient> internalWishListClientProvider, Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<StoreInfo> storeInfoProvider) {
        this.internalWishListClientProvider = internalWishListClientProvider;
        this.sessionHandlingCallFactoryProvider = sessionHandlingCallFactoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.storeInfoProvider = storeInfoProvider;
    }

    @Override
    public RemoveFromPrimaryWishListFactory get() {
        // Argument evaluation order fixes the provider call order as listed. An exception from any
        // provider stops construction, and the remaining providers are not called.
        return newInstance(internalWishListClientProvider.get(), sessionHandlingCallFactoryProvider.get(), sessionStoreProvider.get(), storeInfoProvider.get());
    }

    /**
     * create() is the only external entry point, because the constructor is private. It wraps the
     * four providers without calling them.
     */
    public static RemoveFromPrimaryWishListFactory_Factory create(Provider<InternalWishListClient> internalWishListClientProvider, Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<StoreInfo> storeInfoProvider) {
        return new RemoveFromPrimaryWishListFactory_Factory(internalWishListClientProvider, sessionHandlingCallFactoryProvider, sessionStoreProvider, storeInfoProvider);
    }

    public static RemoveFromPrimaryWishListFactory newInstance(InternalWishListClient internalWishListClient, SessionHandlingCallFactory sessionHandlingCallFactory, SessionStore sessionStore, StoreInfo storeInfo) {
        return new RemoveFromPrimaryWishListFactory(internalWishListClient, sessionHandlingCallFactory, sessionStore, storeInfo);
    }
}

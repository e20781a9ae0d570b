/*
 * Supplies AddToPrimaryWishListFactory objects to Dagger from four providers, with the wish list
 * client in place of the user client and no user session. create() records the providers, get()
 * resolves each one once per call, and newInstance() invokes the constructor with the results in
 * parameter order.
 */
package com.obrario.wcs.wishlist.addtoprimary;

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
public final class AddToPrimaryWishListFactory_Factory implements Factory<AddToPrimaryWishListFactory> {
    /**
     * These four fields are final and unchecked, so a null provider only fails when get() calls
     * it.
     */
    private final Provider<InternalWishListClient> internalWishListClientProvider;
    private final Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<StoreInfo> storeInfoProvider;

    private AddToPrimaryWishListFactory_Factory(Provider<InternalWishListClient> internalWishListClientProvider, Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<StoreInfo> storeInfoProvider) {
        this.internalWishListClientProvider = internalWishListClientProvider;
        this.sessionHandlingCallFactoryProvider = sessionHandlingCallFactoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.storeInfoProvider = storeInfoProvider;
    }

    @Override
    public AddToPrimaryWishListFactory get() {
        // The providers are called left to right, so if one throws, the later ones are skipped and
        // nothing is constructed. Each successful call returns a new AddToPrimaryWishListFactory.
        return newInstance(internalWishListClientProvider.get(), sessionHandlingCallFactoryProvider.get(), sessionStoreProvider.get(), storeInfoProvider.get());
    }

    public static AddToPrimaryWishListFactory_Factory create(Provider<InternalWishListClient> internalWishListClientProvider, Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<StoreInfo> storeInfoProvider) {
        return new AddToPrimaryWishListFactory_Factory(internalWishListClientProvider, sessionHandlingCallFactoryProvider, sessionStoreProvider, storeInfoProvider);
    }

    /**
     * This is the single construction path shared by get() and by callers that already hold the
     * four dependencies. Arguments are passed through without validation.
     */
    public static AddToPrimaryWishListFactory newInstance(InternalWishListClient internalWishListClient, SessionHandlingCallFactory sessionHandlingCallFactory, SessionStore sessionStore, StoreInfo storeInfo) {
        return new AddToPrimaryWishListFactory(internalWishListClient, sessionHandlingCallFactory, sessionStore, storeInfo);
    }
}

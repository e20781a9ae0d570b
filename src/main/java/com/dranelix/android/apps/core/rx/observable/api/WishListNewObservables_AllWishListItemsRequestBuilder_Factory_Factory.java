/*
 * Supplies WishListNewObservables.AllWishListItemsRequestBuilder.Factory instances to the Dagger
 * graph by taking a GetAllWishListsItemsFactory from a Provider and passing it to the Factory
 * constructor.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.obrario.wcs.wishlist.getallwishlistsitems.GetAllWishListsItemsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListNewObservables_AllWishListItemsRequestBuilder_Factory_Factory implements Factory<WishListNewObservables.AllWishListItemsRequestBuilder.Factory> {
    private final Provider<GetAllWishListsItemsFactory> getAllWishListsItemsProvider;

    public WishListNewObservables_AllWishListItemsRequestBuilder_Factory_Factory(Provider<GetAllWishListsItemsFactory> getAllWishListsItemsProvider) {
        // This assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails with a NullPointerException on the first get().
        assert getAllWishListsItemsProvider != null;
        this.getAllWishListsItemsProvider = getAllWishListsItemsProvider;
    }

    @Override
    public WishListNewObservables.AllWishListItemsRequestBuilder.Factory get() {
        // Each call creates a new Factory and asks the provider again.
        return new WishListNewObservables.AllWishListItemsRequestBuilder.Factory(getAllWishListsItemsProvider.get());
    }

    public static Factory<WishListNewObservables.AllWishListItemsRequestBuilder.Factory> create(Provider<GetAllWishListsItemsFactory> getAllWishListsItemsProvider) {
        return new WishListNewObservables_AllWishListItemsRequestBuilder_Factory_Factory(getAllWishListsItemsProvider);
    }
}

/*
 * Builds WishListNewObservables from four dependencies: the builder factory for all wish-list
 * items, plus factories that get the primary wish list, add to it and remove from it. Each
 * dependency is kept as a Provider and resolved only when get() runs, so building this factory
 * triggers no lookups. create() is a static shortcut to the constructor and takes the same
 * parameters in the same order.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory;
import com.obrario.wcs.wishlist.getprimarywishlist.GetPrimaryWishListFactory;
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListNewObservables_Factory implements Factory<WishListNewObservables> {
    private final Provider<WishListNewObservables.AllWishListItemsRequestBuilder.Factory> allWishListItemsFactoryProvider;
    private final Provider<GetPrimaryWishListFactory> primaryWishListFactoryProvider;
    private final Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider;
    private final Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider;

    public WishListNewObservables_Factory(Provider<WishListNewObservables.AllWishListItemsRequestBuilder.Factory> allWishListItemsFactoryProvider, Provider<GetPrimaryWishListFactory> primaryWishListFactoryProvider, Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider, Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider) {
        // These asserts check only when assertions are enabled; without them a null provider is
        // stored and surfaces as a NullPointerException inside get().
        assert allWishListItemsFactoryProvider != null;
        this.allWishListItemsFactoryProvider = allWishListItemsFactoryProvider;
        assert primaryWishListFactoryProvider != null;
        this.primaryWishListFactoryProvider = primaryWishListFactoryProvider;
        assert addToPrimaryWishListFactoryProvider != null;
        this.addToPrimaryWishListFactoryProvider = addToPrimaryWishListFactoryProvider;
        assert removeFromPrimaryWishListFactoryProvider != null;
        this.removeFromPrimaryWishListFactoryProvider = removeFromPrimaryWishListFactoryProvider;
    }

    @Override
    public WishListNewObservables get() {
        // Arguments go in the order the WishListNewObservables constructor declares them; the four
        // types differ, so a reordering fails to compile. Every call yields a new instance and
        // asks each provider again.
        return new WishListNewObservables(allWishListItemsFactoryProvider.get(),
                primaryWishListFactoryProvider.get(), addToPrimaryWishListFactoryProvider.get(),
                removeFromPrimaryWishListFactoryProvider.get());
    }

    /**
     * Returns the instance typed as the Factory interface, so callers can depend on the interface
     * instead of this class.
     */
    public static Factory<WishListNewObservables> create(Provider<WishListNewObservables.AllWishListItemsRequestBuilder.Factory> allWishListItemsFactoryProvider, Provider<GetPrimaryWishListFactory> primaryWishListFactoryProvider, Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider, Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider) {
        return new WishListNewObservables_Factory(allWishListItemsFactoryProvider, primaryWishListFactoryProvider, addToPrimaryWishListFactoryProvider, removeFromPrimaryWishListFactoryProvider);
    }
}

/*
 * Supplies Dagger with WishListNewObservables instances built from four providers. These are the
 * nested all-items request-builder factory plus factories for reading the primary wish list,
 * adding to it and removing from it. create stores the providers, and get() resolves all four in
 * order and passes them to newInstance. No instance is cached, so every get() constructs a new
 * WishListNewObservables.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.dranelix.android.base.core.rx.observable.api.WishListNewObservables.AllWishListItemsRequestBuilder;
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory;
import com.obrario.wcs.wishlist.getprimarywishlist.GetPrimaryWishListFactory;
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListNewObservables_Factory implements Factory<WishListNewObservables> {
  private final Provider<AllWishListItemsRequestBuilder.Factory> allWishListItemsFactoryProvider;

  private final Provider<GetPrimaryWishListFactory> primaryWishListFactoryProvider;

  private final Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider;

  private final Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider;

  /**
   * Only keeps references; resolution is deferred to get().
   */
  public WishListNewObservables_Factory(
      Provider<AllWishListItemsRequestBuilder.Factory> allWishListItemsFactoryProvider,
      Provider<GetPrimaryWishListFactory> primaryWishListFactoryProvider,
      Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider,
      Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider) {
    this.allWishListItemsFactoryProvider = allWishListItemsFactoryProvider;
    this.primaryWishListFactoryProvider = primaryWishListFactoryProvider;
    this.addToPrimaryWishListFactoryProvider = addToPrimaryWishListFactoryProvider;
    this.removeFromPrimaryWishListFactoryProvider = removeFromPrimaryWishListFactoryProvider;
  }

  @Override
  public WishListNewObservables get() {
    // The four provider calls run in constructor-parameter order, and each may construct its own
    // dependencies before the outer constructor runs.
    return newInstance(
        allWishListItemsFactoryProvider.get(),
        primaryWishListFactoryProvider.get(),
        addToPrimaryWishListFactoryProvider.get(),
        removeFromPrimaryWishListFactoryProvider.get());
  }

  /**
   * Static wiring entry point; same effect as the public constructor.
   */
  public static WishListNewObservables_Factory create(
      Provider<AllWishListItemsRequestBuilder.Factory> allWishListItemsFactoryProvider,
      Provider<GetPrimaryWishListFactory> primaryWishListFactoryProvider,
      Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider,
      Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider) {
    return new WishListNewObservables_Factory(allWishListItemsFactoryProvider, primaryWishListFactoryProvider, addToPrimaryWishListFactoryProvider, removeFromPrimaryWishListFactoryProvider);
  }

  /**
   * Direct construction path that skips the providers.
   */
  public static WishListNewObservables newInstance(
      AllWishListItemsRequestBuilder.Factory allWishListItemsFactory,
      GetPrimaryWishListFactory primaryWishListFactory,
      AddToPrimaryWishListFactory addToPrimaryWishListFactory,
      RemoveFromPrimaryWishListFactory removeFromPrimaryWishListFactory) {
    // Argument order must match the WishListNewObservables constructor because values are passed
    // by position.
    return new WishListNewObservables(allWishListItemsFactory, primaryWishListFactory, addToPrimaryWishListFactory, removeFromPrimaryWishListFactory);
  }
}

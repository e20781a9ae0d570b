/*
 * Gives Dagger the WishListNewObservables.AllWishListItemsRequestBuilder.Factory, built from a
 * single GetAllWishListsItemsFactory provider. get() resolves the provider on each call and
 * constructs a new builder factory, so no instance is reused. WishListNewObservables_Factory takes
 * this type as its first dependency.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.obrario.wcs.wishlist.getallwishlistsitems.GetAllWishListsItemsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListNewObservables_AllWishListItemsRequestBuilder_Factory_Factory implements Factory<WishListNewObservables.AllWishListItemsRequestBuilder.Factory> {
  private final Provider<GetAllWishListsItemsFactory> getAllWishListsItemsProvider;

  public WishListNewObservables_AllWishListItemsRequestBuilder_Factory_Factory(
      Provider<GetAllWishListsItemsFactory> getAllWishListsItemsProvider) {
    this.getAllWishListsItemsProvider = getAllWishListsItemsProvider;
  }

  @Override
  public WishListNewObservables.AllWishListItemsRequestBuilder.Factory get() {
    // The provider is read here, not in the constructor, so creating this factory never triggers
    // construction of GetAllWishListsItemsFactory.
    return newInstance(getAllWishListsItemsProvider.get());
  }

  public static WishListNewObservables_AllWishListItemsRequestBuilder_Factory_Factory create(
      Provider<GetAllWishListsItemsFactory> getAllWishListsItemsProvider) {
    return new WishListNewObservables_AllWishListItemsRequestBuilder_Factory_Factory(getAllWishListsItemsProvider);
  }

  /**
   * Lets code outside the graph, such as tests, build the builder factory from a
   * GetAllWishListsItemsFactory it already holds.
   */
  public static WishListNewObservables.AllWishListItemsRequestBuilder.Factory newInstance(GetAllWishListsItemsFactory getAllWishListsItems) {
    return new WishListNewObservables.AllWishListItemsRequestBuilder.Factory(getAllWishListsItems);
  }
}

/*
 * Supplies WishListSyncNewFlow.Factory objects, the nested factory type of the new sync flow, each
 * built around a WishListNewObservables. get() pulls that dependency from the stored provider and
 * passes it to newInstance, and create() wraps a provider in a new factory.
 */
package com.dranelix.android.base.ui.flow.wishlist;

import com.dranelix.android.base.core.rx.observable.api.WishListNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListSyncNewFlow_Factory_Factory implements Factory<WishListSyncNewFlow.Factory> {
  private final Provider<WishListNewObservables> wishListObservablesProvider;

  public WishListSyncNewFlow_Factory_Factory(
      Provider<WishListNewObservables> wishListObservablesProvider) {
    this.wishListObservablesProvider = wishListObservablesProvider;
  }

  @Override
  public WishListSyncNewFlow.Factory get() {
    return newInstance(wishListObservablesProvider.get());
  }

  public static WishListSyncNewFlow_Factory_Factory create(
      Provider<WishListNewObservables> wishListObservablesProvider) {
    return new WishListSyncNewFlow_Factory_Factory(wishListObservablesProvider);
  }

  public static WishListSyncNewFlow.Factory newInstance(WishListNewObservables wishListObservables) {
    // Builds the nested Factory directly, so a caller that already holds the observables does not
    // need a provider.
    return new WishListSyncNewFlow.Factory(wishListObservables);
  }
}

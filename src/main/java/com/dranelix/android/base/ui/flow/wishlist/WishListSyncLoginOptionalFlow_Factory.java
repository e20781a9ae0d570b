/*
 * Supplies WishListSyncLoginOptionalFlow instances through Dagger's Factory interface. Each
 * instance is built around a WishListOldObservables taken from the held provider. create() wraps a
 * provider in a new factory, and get() hands the provider's value to newInstance, which calls the
 * flow's constructor.
 */
package com.dranelix.android.base.ui.flow.wishlist;

import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListSyncLoginOptionalFlow_Factory implements Factory<WishListSyncLoginOptionalFlow> {
  private final Provider<WishListOldObservables> wishListObservablesProvider;

  public WishListSyncLoginOptionalFlow_Factory(
      Provider<WishListOldObservables> wishListObservablesProvider) {
    this.wishListObservablesProvider = wishListObservablesProvider;
  }

  @Override
  public WishListSyncLoginOptionalFlow get() {
    // The provider is asked on every call, so two calls may get the same observables or different
    // ones, depending on how that provider is scoped.
    return newInstance(wishListObservablesProvider.get());
  }

  public static WishListSyncLoginOptionalFlow_Factory create(
      Provider<WishListOldObservables> wishListObservablesProvider) {
    return new WishListSyncLoginOptionalFlow_Factory(wishListObservablesProvider);
  }

  public static WishListSyncLoginOptionalFlow newInstance(
      WishListOldObservables wishListObservables) {
    return new WishListSyncLoginOptionalFlow(wishListObservables);
  }
}

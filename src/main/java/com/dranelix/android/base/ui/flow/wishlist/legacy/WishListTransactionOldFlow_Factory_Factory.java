/*
 * Supplies WishListTransactionOldFlow.Factory objects for the legacy wish list flow, each built
 * around a WishListOldObservables. create() wraps a provider, and get() takes a value from it and
 * hands it to newInstance, which builds the nested Factory directly.
 */
package com.dranelix.android.base.ui.flow.wishlist.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListTransactionOldFlow_Factory_Factory implements Factory<WishListTransactionOldFlow.Factory> {
  private final Provider<WishListOldObservables> wishListObservablesProvider;

  public WishListTransactionOldFlow_Factory_Factory(
      Provider<WishListOldObservables> wishListObservablesProvider) {
    this.wishListObservablesProvider = wishListObservablesProvider;
  }

  @Override
  public WishListTransactionOldFlow.Factory get() {
    // No action or product item is involved here, because the returned Factory receives only the
    // observables.
    return newInstance(wishListObservablesProvider.get());
  }

  public static WishListTransactionOldFlow_Factory_Factory create(
      Provider<WishListOldObservables> wishListObservablesProvider) {
    return new WishListTransactionOldFlow_Factory_Factory(wishListObservablesProvider);
  }

  public static WishListTransactionOldFlow.Factory newInstance(
      WishListOldObservables wishListObservables) {
    return new WishListTransactionOldFlow.Factory(wishListObservables);
  }
}

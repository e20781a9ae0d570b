/*
 * Supplies WishListTransactionNewFlow.Factory objects, each built around a WishListNewObservables
 * read from the held provider. It takes only the observables, and the action and item id used by
 * WishListTransactionNewFlow itself play no part here.
 */
package com.dranelix.android.base.ui.flow.wishlist;

import com.dranelix.android.base.core.rx.observable.api.WishListNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListTransactionNewFlow_Factory_Factory implements Factory<WishListTransactionNewFlow.Factory> {
  private final Provider<WishListNewObservables> wishListObservablesProvider;

  public WishListTransactionNewFlow_Factory_Factory(
      Provider<WishListNewObservables> wishListObservablesProvider) {
    this.wishListObservablesProvider = wishListObservablesProvider;
  }

  @Override
  public WishListTransactionNewFlow.Factory get() {
    // Calls the provider once for each get(), so each returned Factory wraps the value the
    // provider gave at that call.
    return newInstance(wishListObservablesProvider.get());
  }

  public static WishListTransactionNewFlow_Factory_Factory create(
      Provider<WishListNewObservables> wishListObservablesProvider) {
    return new WishListTransactionNewFlow_Factory_Factory(wishListObservablesProvider);
  }

  public static WishListTransactionNewFlow.Factory newInstance(
      WishListNewObservables wishListObservables) {
    return new WishListTransactionNewFlow.Factory(wishListObservables);
  }
}

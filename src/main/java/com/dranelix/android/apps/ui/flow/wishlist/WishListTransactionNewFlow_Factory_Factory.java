/*
 * Supplies WishListTransactionNewFlow.Factory for Dagger by wrapping a provider of
 * WishListNewObservables; each get() returns a new Factory holding whatever the provider yields at
 * that call.
 */
package com.dranelix.android.apps.ui.flow.wishlist;

import com.dranelix.android.apps.core.rx.observable.api.WishListNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListTransactionNewFlow_Factory_Factory implements Factory<WishListTransactionNewFlow.Factory> {
  private final Provider<WishListNewObservables> wishListObservablesProvider;

  public WishListTransactionNewFlow_Factory_Factory(Provider<WishListNewObservables> wishListObservablesProvider) {  
    // The check runs only with assertions enabled.
    assert wishListObservablesProvider != null;
    this.wishListObservablesProvider = wishListObservablesProvider;
  }

  @Override
  public WishListTransactionNewFlow.Factory get() {  
    return new WishListTransactionNewFlow.Factory(
        wishListObservablesProvider.get()
    );
  }

  /**
   * Lets wiring code obtain this factory without calling the constructor directly.
   */
  public static Factory<WishListTransactionNewFlow.Factory> create(Provider<WishListNewObservables> wishListObservablesProvider) {  
    return new WishListTransactionNewFlow_Factory_Factory(wishListObservablesProvider);
  }
}

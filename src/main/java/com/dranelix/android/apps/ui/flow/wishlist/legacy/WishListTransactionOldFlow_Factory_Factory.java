/*
 * Supplies WishListTransactionOldFlow.Factory for Dagger from a provider of
 * WishListOldObservables, creating a new Factory on each get() around the value the provider
 * returns at that call.
 */
package com.dranelix.android.apps.ui.flow.wishlist.legacy;

import com.dranelix.android.apps.core.rx.observable.api.legacy.WishListOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListTransactionOldFlow_Factory_Factory implements Factory<WishListTransactionOldFlow.Factory> {
  private final Provider<WishListOldObservables> wishListObservablesProvider;

  public WishListTransactionOldFlow_Factory_Factory(Provider<WishListOldObservables> wishListObservablesProvider) {  
    // The check runs only with assertions enabled.
    assert wishListObservablesProvider != null;
    this.wishListObservablesProvider = wishListObservablesProvider;
  }

  @Override
  public WishListTransactionOldFlow.Factory get() {  
    return new WishListTransactionOldFlow.Factory(
        wishListObservablesProvider.get()
    );
  }

  /**
   * Static entry point that wraps the given provider without calling it.
   */
  public static Factory<WishListTransactionOldFlow.Factory> create(Provider<WishListOldObservables> wishListObservablesProvider) {  
    return new WishListTransactionOldFlow_Factory_Factory(wishListObservablesProvider);
  }
}

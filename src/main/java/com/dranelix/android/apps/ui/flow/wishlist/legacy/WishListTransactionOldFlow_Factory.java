/*
 * Builds WishListTransactionOldFlow objects for Dagger from three providers, a
 * WishListOldObservables source, a WishListTransactionAction and a ProductItem, then passes the
 * new instance through the members injector before returning it, so field or method injection
 * happens after the constructor has run.
 */
package com.dranelix.android.apps.ui.flow.wishlist.legacy;

import com.dranelix.android.apps.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WishListTransactionOldFlow_Factory implements Factory<WishListTransactionOldFlow> {
  /**
   * Runs on every instance that get() creates; MembersInjectors.injectMembers returns the same
   * object it was given.
   */
  private final MembersInjector<WishListTransactionOldFlow> wishListTransactionOldFlowMembersInjector;
  private final Provider<WishListOldObservables> observablesProvider;
  private final Provider<WishListTransactionAction> actionProvider;
  private final Provider<ProductItem> itemProvider;

  public WishListTransactionOldFlow_Factory(MembersInjector<WishListTransactionOldFlow> wishListTransactionOldFlowMembersInjector, Provider<WishListOldObservables> observablesProvider, Provider<WishListTransactionAction> actionProvider, Provider<ProductItem> itemProvider) {  
    // Each assertion runs only when the JVM has assertions enabled; without that flag a null
    // dependency is accepted here.
    assert wishListTransactionOldFlowMembersInjector != null;
    this.wishListTransactionOldFlowMembersInjector = wishListTransactionOldFlowMembersInjector;
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
    assert actionProvider != null;
    this.actionProvider = actionProvider;
    assert itemProvider != null;
    this.itemProvider = itemProvider;
  }

  @Override
  public WishListTransactionOldFlow get() {  
    // Every call asks each provider again, so the action and item come from whatever the providers
    // hold at that moment.
    return MembersInjectors.injectMembers(wishListTransactionOldFlowMembersInjector, new WishListTransactionOldFlow(
        observablesProvider.get(), actionProvider.get(), itemProvider.get()));
  }

  /**
   * Static entry point that wraps the four dependencies.
   */
  public static Factory<WishListTransactionOldFlow> create(MembersInjector<WishListTransactionOldFlow> wishListTransactionOldFlowMembersInjector, Provider<WishListOldObservables> observablesProvider, Provider<WishListTransactionAction> actionProvider, Provider<ProductItem> itemProvider) {  
    return new WishListTransactionOldFlow_Factory(wishListTransactionOldFlowMembersInjector, observablesProvider, actionProvider, itemProvider);
  }
}

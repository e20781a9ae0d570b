/*
 * Builds WishListTransactionNewFlow objects for Dagger: each get() pulls an observables source, an
 * action number and an item id from three providers, calls the constructor with them, then runs
 * the members injector on the new instance before returning it.
 */
package com.dranelix.android.apps.ui.flow.wishlist;

import com.dranelix.android.apps.core.rx.observable.api.WishListNewObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WishListTransactionNewFlow_Factory implements Factory<WishListTransactionNewFlow> {
  /**
   * Applied after construction, so any injected fields or methods of the flow are filled in on the
   * finished object.
   */
  private final MembersInjector<WishListTransactionNewFlow> wishListTransactionNewFlowMembersInjector;
  private final Provider<WishListNewObservables> observablesProvider;
  private final Provider<Integer> actionProvider;
  private final Provider<String> itemIdProvider;

  public WishListTransactionNewFlow_Factory(MembersInjector<WishListTransactionNewFlow> wishListTransactionNewFlowMembersInjector, Provider<WishListNewObservables> observablesProvider, Provider<Integer> actionProvider, Provider<String> itemIdProvider) {  
    assert wishListTransactionNewFlowMembersInjector != null;
    this.wishListTransactionNewFlowMembersInjector = wishListTransactionNewFlowMembersInjector;
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
    assert actionProvider != null;
    this.actionProvider = actionProvider;
    assert itemIdProvider != null;
    this.itemIdProvider = itemIdProvider;
  }

  @Override
  public WishListTransactionNewFlow get() {  
    // All three providers are queried anew on every call, in argument order: observables, action,
    // item id.
    return MembersInjectors.injectMembers(wishListTransactionNewFlowMembersInjector, new WishListTransactionNewFlow(
        observablesProvider.get(), actionProvider.get(), itemIdProvider.get()));
  }

  /**
   * Static entry point that wraps the four dependencies; the constructor it calls performs the
   * same assertion checks.
   */
  public static Factory<WishListTransactionNewFlow> create(MembersInjector<WishListTransactionNewFlow> wishListTransactionNewFlowMembersInjector, Provider<WishListNewObservables> observablesProvider, Provider<Integer> actionProvider, Provider<String> itemIdProvider) {  
    return new WishListTransactionNewFlow_Factory(wishListTransactionNewFlowMembersInjector, observablesProvider, actionProvider, itemIdProvider);
  }
}

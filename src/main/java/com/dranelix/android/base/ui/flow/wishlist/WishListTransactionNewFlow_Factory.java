/*
 * Builds WishListTransactionNewFlow objects from three injected values: a WishListNewObservables,
 * an integer action and a String item id. get() reads the three providers in that order and passes
 * the results to newInstance, which calls the flow's constructor with the same argument order.
 */
package com.dranelix.android.base.ui.flow.wishlist;

import com.dranelix.android.base.core.rx.observable.api.WishListNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListTransactionNewFlow_Factory implements Factory<WishListTransactionNewFlow> {
  private final Provider<WishListNewObservables> observablesProvider;

  private final Provider<Integer> actionProvider;

  private final Provider<String> itemIdProvider;

  public WishListTransactionNewFlow_Factory(Provider<WishListNewObservables> observablesProvider,
      Provider<Integer> actionProvider, Provider<String> itemIdProvider) {
    this.observablesProvider = observablesProvider;
    this.actionProvider = actionProvider;
    this.itemIdProvider = itemIdProvider;
  }

  @Override
  public WishListTransactionNewFlow get() {
    // actionProvider yields a boxed Integer, which is unboxed into newInstance's int parameter, so
    // a null from that provider throws NullPointerException before the flow is created.
    return newInstance(observablesProvider.get(), actionProvider.get(), itemIdProvider.get());
  }

  public static WishListTransactionNewFlow_Factory create(
      Provider<WishListNewObservables> observablesProvider, Provider<Integer> actionProvider,
      Provider<String> itemIdProvider) {
    return new WishListTransactionNewFlow_Factory(observablesProvider, actionProvider, itemIdProvider);
  }

  public static WishListTransactionNewFlow newInstance(WishListNewObservables observables,
      int action, String itemId) {
    return new WishListTransactionNewFlow(observables, action, itemId);
  }
}

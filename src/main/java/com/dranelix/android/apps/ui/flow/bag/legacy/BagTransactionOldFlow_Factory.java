/*
 * Builds BagTransactionOldFlow instances for Dagger. get() pulls one value from each provider,
 * constructs the flow, then passes it to the members injector, so field injection runs after
 * construction. The static create method only wraps the four arguments in a new instance, and the
 * constructor asserts each one is non-null only when assertions are enabled.
 */
package com.dranelix.android.apps.ui.flow.bag.legacy;

import com.dranelix.android.apps.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BagTransactionOldFlow_Factory implements Factory<BagTransactionOldFlow> {
  private final MembersInjector<BagTransactionOldFlow> bagTransactionOldFlowMembersInjector;

  private final Provider<BagOldObservables> observablesProvider;

  private final Provider<BagTransactionAction> actionProvider;

  /**
   * Supplies both the item and the pair item. get() calls it twice, so whether the two constructor
   * arguments are the same object depends on how this provider is scoped.
   */
  private final Provider<ProductItem> itemAndPairItemProvider;

  public BagTransactionOldFlow_Factory(
      MembersInjector<BagTransactionOldFlow> bagTransactionOldFlowMembersInjector,
      Provider<BagOldObservables> observablesProvider,
      Provider<BagTransactionAction> actionProvider,
      Provider<ProductItem> itemAndPairItemProvider) {
    assert bagTransactionOldFlowMembersInjector != null;
    this.bagTransactionOldFlowMembersInjector = bagTransactionOldFlowMembersInjector;
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
    assert actionProvider != null;
    this.actionProvider = actionProvider;
    assert itemAndPairItemProvider != null;
    this.itemAndPairItemProvider = itemAndPairItemProvider;
  }

  @Override
  public BagTransactionOldFlow get() {
    // Construction comes first and member injection second, so the constructor cannot see injected
    // fields; the object returned is the injected flow.
    return MembersInjectors.injectMembers(
        bagTransactionOldFlowMembersInjector,
        new BagTransactionOldFlow(
            observablesProvider.get(),
            actionProvider.get(),
            itemAndPairItemProvider.get(),
            itemAndPairItemProvider.get()));
  }

  public static Factory<BagTransactionOldFlow> create(
      MembersInjector<BagTransactionOldFlow> bagTransactionOldFlowMembersInjector,
      Provider<BagOldObservables> observablesProvider,
      Provider<BagTransactionAction> actionProvider,
      Provider<ProductItem> itemAndPairItemProvider) {
    return new BagTransactionOldFlow_Factory(
        bagTransactionOldFlowMembersInjector,
        observablesProvider,
        actionProvider,
        itemAndPairItemProvider);
  }
}

/*
 * Dagger factory for the legacy BagTransactionOldFlow, drawing on BagOldObservables, a
 * BagTransactionAction and two ProductItem values, item and pairItem. Each get reads the four
 * providers once, in constructor order, and builds a new flow, while newInstance does the same
 * from plain values.
 */
package com.dranelix.android.base.ui.flow.bag.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.persistence.database.ormlite.models.ProductItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagTransactionOldFlow_Factory implements Factory<BagTransactionOldFlow> {
  private final Provider<BagOldObservables> observablesProvider;

  private final Provider<BagTransactionAction> actionProvider;

  private final Provider<ProductItem> itemProvider;

  /**
   * itemProvider and pairItemProvider share the type Provider<ProductItem>, so passing them to
   * create in swapped order still compiles, and only their position tells them apart.
   */
  private final Provider<ProductItem> pairItemProvider;

  public BagTransactionOldFlow_Factory(Provider<BagOldObservables> observablesProvider,
      Provider<BagTransactionAction> actionProvider, Provider<ProductItem> itemProvider,
      Provider<ProductItem> pairItemProvider) {
    this.observablesProvider = observablesProvider;
    this.actionProvider = actionProvider;
    this.itemProvider = itemProvider;
    this.pairItemProvider = pairItemProvider;
  }

  @Override
  public BagTransactionOldFlow get() {
    return newInstance(observablesProvider.get(), actionProvider.get(), itemProvider.get(), pairItemProvider.get());
  }

  public static BagTransactionOldFlow_Factory create(
      Provider<BagOldObservables> observablesProvider,
      Provider<BagTransactionAction> actionProvider,
      Provider<ProductItem> itemProvider, Provider<ProductItem> pairItemProvider) {
    return new BagTransactionOldFlow_Factory(observablesProvider, actionProvider, itemProvider, pairItemProvider);
  }

  public static BagTransactionOldFlow newInstance(BagOldObservables observables,
      BagTransactionAction action, ProductItem item, ProductItem pairItem) {
    // Passes item and pairItem unchanged and in that order, with no null checks at this point.
    return new BagTransactionOldFlow(observables, action, item, pairItem);
  }
}

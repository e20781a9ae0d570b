/*
 * Dagger factory for BagTransactionOldFlow.Factory. Each get reads a BagOldObservables from the
 * provider and wraps it in a new legacy Factory, and unlike BagTransactionOldFlow_Factory it binds
 * no action or item providers.
 */
package com.dranelix.android.base.ui.flow.bag.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagTransactionOldFlow_Factory_Factory implements Factory<BagTransactionOldFlow.Factory> {
  private final Provider<BagOldObservables> bagObservablesProvider;

  public BagTransactionOldFlow_Factory_Factory(Provider<BagOldObservables> bagObservablesProvider) {
    this.bagObservablesProvider = bagObservablesProvider;
  }

  @Override
  public BagTransactionOldFlow.Factory get() {
    return newInstance(bagObservablesProvider.get());
  }

  public static BagTransactionOldFlow_Factory_Factory create(
      Provider<BagOldObservables> bagObservablesProvider) {
    return new BagTransactionOldFlow_Factory_Factory(bagObservablesProvider);
  }

  /**
   * Builds the Factory from a BagOldObservables already at hand.
   */
  public static BagTransactionOldFlow.Factory newInstance(BagOldObservables bagObservables) {
    return new BagTransactionOldFlow.Factory(bagObservables);
  }
}

/*
 * Dagger factory for BagTransactionNewFlow.Factory. Each get reads a BagNewObservables from the
 * provider and wraps it in a new Factory, so the per-transaction values are given later to create
 * instead of through bound providers.
 */
package com.dranelix.android.base.ui.flow.bag;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagTransactionNewFlow_Factory_Factory implements Factory<BagTransactionNewFlow.Factory> {
  private final Provider<BagNewObservables> observablesProvider;

  public BagTransactionNewFlow_Factory_Factory(Provider<BagNewObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public BagTransactionNewFlow.Factory get() {
    return newInstance(observablesProvider.get());
  }

  public static BagTransactionNewFlow_Factory_Factory create(
      Provider<BagNewObservables> observablesProvider) {
    return new BagTransactionNewFlow_Factory_Factory(observablesProvider);
  }

  /**
   * Builds the Factory from a BagNewObservables already at hand.
   */
  public static BagTransactionNewFlow.Factory newInstance(BagNewObservables observables) {
    return new BagTransactionNewFlow.Factory(observables);
  }
}

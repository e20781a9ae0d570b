/*
 * Dagger Factory that yields a new BagTransactionOldFlow.Factory on each get() call, built from
 * the current value of the bag observables provider. create wraps the provider, and the
 * constructor asserts it is non-null when assertions are on.
 */
package com.dranelix.android.apps.ui.flow.bag.legacy;

import com.dranelix.android.apps.core.rx.observable.api.legacy.BagOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagTransactionOldFlow_Factory_Factory
    implements Factory<BagTransactionOldFlow.Factory> {
  private final Provider<BagOldObservables> bagObservablesProvider;

  public BagTransactionOldFlow_Factory_Factory(
      Provider<BagOldObservables> bagObservablesProvider) {
    assert bagObservablesProvider != null;
    this.bagObservablesProvider = bagObservablesProvider;
  }

  @Override
  public BagTransactionOldFlow.Factory get() {
    // A new Factory is made on each call; any sharing comes only from the provider's scope.
    return new BagTransactionOldFlow.Factory(bagObservablesProvider.get());
  }

  public static Factory<BagTransactionOldFlow.Factory> create(
      Provider<BagOldObservables> bagObservablesProvider) {
    return new BagTransactionOldFlow_Factory_Factory(bagObservablesProvider);
  }
}

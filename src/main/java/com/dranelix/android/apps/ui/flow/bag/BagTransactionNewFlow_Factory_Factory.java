/*
 * Supplies BagTransactionNewFlow.Factory objects to Dagger; get() fetches a BagNewObservables from
 * the provider and wraps it in a new Factory. Only the observables are injected here: the part
 * number and action stay open until the caller hands them to that Factory's create.
 */
package com.dranelix.android.apps.ui.flow.bag;

import com.dranelix.android.apps.core.rx.observable.api.BagNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagTransactionNewFlow_Factory_Factory
    implements Factory<BagTransactionNewFlow.Factory> {
  private final Provider<BagNewObservables> observablesProvider;

  public BagTransactionNewFlow_Factory_Factory(Provider<BagNewObservables> observablesProvider) {
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public BagTransactionNewFlow.Factory get() {
    return new BagTransactionNewFlow.Factory(observablesProvider.get());
  }

  public static Factory<BagTransactionNewFlow.Factory> create(
      Provider<BagNewObservables> observablesProvider) {
    return new BagTransactionNewFlow_Factory_Factory(observablesProvider);
  }
}

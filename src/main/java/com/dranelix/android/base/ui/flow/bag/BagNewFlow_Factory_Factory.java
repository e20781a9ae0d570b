/*
 * Dagger factory for BagNewFlow.Factory rather than for the flow itself. Each get asks the
 * provider for a BagNewObservables and wraps it in a new BagNewFlow.Factory, which can then create
 * any number of flows that all share that one instance.
 */
package com.dranelix.android.base.ui.flow.bag;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagNewFlow_Factory_Factory implements Factory<BagNewFlow.Factory> {
  private final Provider<BagNewObservables> observablesProvider;

  public BagNewFlow_Factory_Factory(Provider<BagNewObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public BagNewFlow.Factory get() {
    return newInstance(observablesProvider.get());
  }

  public static BagNewFlow_Factory_Factory create(
      Provider<BagNewObservables> observablesProvider) {
    return new BagNewFlow_Factory_Factory(observablesProvider);
  }

  public static BagNewFlow.Factory newInstance(BagNewObservables observables) {
    return new BagNewFlow.Factory(observables);
  }
}

/*
 * Dagger factory for BagNewFlow that holds a Provider of BagNewObservables. Each get asks that
 * provider for an instance and builds a new flow from it.
 */
package com.dranelix.android.base.ui.flow.bag;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagNewFlow_Factory implements Factory<BagNewFlow> {
  private final Provider<BagNewObservables> observablesProvider;

  public BagNewFlow_Factory(Provider<BagNewObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public BagNewFlow get() {
    return newInstance(observablesProvider.get());
  }

  public static BagNewFlow_Factory create(Provider<BagNewObservables> observablesProvider) {
    return new BagNewFlow_Factory(observablesProvider);
  }

  /**
   * Builds the flow straight from a BagNewObservables the caller already holds, with no provider
   * involved.
   */
  public static BagNewFlow newInstance(BagNewObservables observables) {
    return new BagNewFlow(observables);
  }
}

/*
 * Dagger factory for BagOrderMessagesFlow.Factory. Each get takes a BagNewObservables from the
 * provider and wraps it in a new Factory, whose create then takes the clearOrderMessages flag per
 * call instead of from a bound Boolean.
 */
package com.dranelix.android.base.ui.flow.bag;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagOrderMessagesFlow_Factory_Factory implements Factory<BagOrderMessagesFlow.Factory> {
  private final Provider<BagNewObservables> observablesProvider;

  public BagOrderMessagesFlow_Factory_Factory(Provider<BagNewObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public BagOrderMessagesFlow.Factory get() {
    return newInstance(observablesProvider.get());
  }

  public static BagOrderMessagesFlow_Factory_Factory create(
      Provider<BagNewObservables> observablesProvider) {
    return new BagOrderMessagesFlow_Factory_Factory(observablesProvider);
  }

  /**
   * Builds the Factory from a BagNewObservables the caller already holds.
   */
  public static BagOrderMessagesFlow.Factory newInstance(BagNewObservables observables) {
    return new BagOrderMessagesFlow.Factory(observables);
  }
}

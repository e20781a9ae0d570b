/*
 * Dagger factory for BagOrderMessagesFlow that reads both constructor arguments from providers:
 * the BagNewObservables, and a Boolean for clearOrderMessages. It builds a new flow on each get.
 */
package com.dranelix.android.base.ui.flow.bag;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagOrderMessagesFlow_Factory implements Factory<BagOrderMessagesFlow> {
  private final Provider<BagNewObservables> observablesProvider;

  private final Provider<Boolean> clearOrderMessagesProvider;

  public BagOrderMessagesFlow_Factory(Provider<BagNewObservables> observablesProvider,
      Provider<Boolean> clearOrderMessagesProvider) {
    this.observablesProvider = observablesProvider;
    this.clearOrderMessagesProvider = clearOrderMessagesProvider;
  }

  @Override
  public BagOrderMessagesFlow get() {
    // The Boolean from clearOrderMessagesProvider is unboxed to boolean for newInstance, so a
    // provider that yields null throws NullPointerException here instead of building a flow.
    return newInstance(observablesProvider.get(), clearOrderMessagesProvider.get());
  }

  public static BagOrderMessagesFlow_Factory create(Provider<BagNewObservables> observablesProvider,
      Provider<Boolean> clearOrderMessagesProvider) {
    return new BagOrderMessagesFlow_Factory(observablesProvider, clearOrderMessagesProvider);
  }

  public static BagOrderMessagesFlow newInstance(BagNewObservables observables,
      boolean clearOrderMessages) {
    return new BagOrderMessagesFlow(observables, clearOrderMessages);
  }
}

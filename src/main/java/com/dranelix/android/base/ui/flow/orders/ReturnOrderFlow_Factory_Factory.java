/*
 * Supplies ReturnOrderFlow.Factory. Each get() pulls OrdersObservables from the stored Provider
 * and wraps them in a new Factory. The static create() and newInstance() expose the same
 * construction steps directly.
 */
package com.dranelix.android.base.ui.flow.orders;

import com.dranelix.android.base.core.rx.observable.api.OrdersObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnOrderFlow_Factory_Factory implements Factory<ReturnOrderFlow.Factory> {
  private final Provider<OrdersObservables> observablesProvider;

  public ReturnOrderFlow_Factory_Factory(Provider<OrdersObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public ReturnOrderFlow.Factory get() {
    // The provider is resolved lazily here, not in the constructor, and the result is not kept
    // between calls.
    return newInstance(observablesProvider.get());
  }

  public static ReturnOrderFlow_Factory_Factory create(Provider<OrdersObservables> observablesProvider) {
    return new ReturnOrderFlow_Factory_Factory(observablesProvider);
  }

  public static ReturnOrderFlow.Factory newInstance(OrdersObservables observables) {
    return new ReturnOrderFlow.Factory(observables);
  }
}

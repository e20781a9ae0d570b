/*
 * Supplies OrderDetailsFlow.Factory by resolving OrdersObservables from the stored Provider and
 * constructing a new Factory with it on each get(). The static newInstance lets callers that
 * already hold the observables skip the Provider.
 */
package com.dranelix.android.base.ui.flow.orders;

import com.dranelix.android.base.core.rx.observable.api.OrdersObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsFlow_Factory_Factory implements Factory<OrderDetailsFlow.Factory> {
  private final Provider<OrdersObservables> observablesProvider;

  public OrderDetailsFlow_Factory_Factory(Provider<OrdersObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public OrderDetailsFlow.Factory get() {
    // The provider is resolved per call, so each returned Factory gets whatever instance the
    // provider yields at that moment.
    return newInstance(observablesProvider.get());
  }

  public static OrderDetailsFlow_Factory_Factory create(
      Provider<OrdersObservables> observablesProvider) {
    return new OrderDetailsFlow_Factory_Factory(observablesProvider);
  }

  public static OrderDetailsFlow.Factory newInstance(OrdersObservables observables) {
    return new OrderDetailsFlow.Factory(observables);
  }
}

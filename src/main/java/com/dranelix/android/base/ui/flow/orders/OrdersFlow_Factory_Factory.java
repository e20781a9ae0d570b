/*
 * Supplies OrdersFlow.Factory. Each get() resolves OrdersObservables from the stored Provider and
 * builds a new Factory around them. create() and newInstance() are the static entry points for the
 * same two steps.
 */
package com.dranelix.android.base.ui.flow.orders;

import com.dranelix.android.base.core.rx.observable.api.OrdersObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersFlow_Factory_Factory implements Factory<OrdersFlow.Factory> {
  private final Provider<OrdersObservables> observablesProvider;

  public OrdersFlow_Factory_Factory(Provider<OrdersObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public OrdersFlow.Factory get() {
    // Nothing is cached, so repeated calls produce distinct Factory objects.
    return newInstance(observablesProvider.get());
  }

  public static OrdersFlow_Factory_Factory create(Provider<OrdersObservables> observablesProvider) {
    return new OrdersFlow_Factory_Factory(observablesProvider);
  }

  public static OrdersFlow.Factory newInstance(OrdersObservables observables) {
    return new OrdersFlow.Factory(observables);
  }
}

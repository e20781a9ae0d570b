/*
 * Supplies ReturnOrderDetailsFlow.Factory, built from OrdersObservables that are resolved from the
 * stored Provider on every get(). newInstance performs the construction step on its own for
 * callers that already hold the observables.
 */
package com.dranelix.android.base.ui.flow.orders;

import com.dranelix.android.base.core.rx.observable.api.OrdersObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnOrderDetailsFlow_Factory_Factory implements Factory<ReturnOrderDetailsFlow.Factory> {
  private final Provider<OrdersObservables> observablesProvider;

  public ReturnOrderDetailsFlow_Factory_Factory(Provider<OrdersObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public ReturnOrderDetailsFlow.Factory get() {
    // A new Factory is built on each call. Whether the observables are shared depends only on the
    // provider's scoping.
    return newInstance(observablesProvider.get());
  }

  public static ReturnOrderDetailsFlow_Factory_Factory create(
      Provider<OrdersObservables> observablesProvider) {
    return new ReturnOrderDetailsFlow_Factory_Factory(observablesProvider);
  }

  public static ReturnOrderDetailsFlow.Factory newInstance(OrdersObservables observables) {
    return new ReturnOrderDetailsFlow.Factory(observables);
  }
}

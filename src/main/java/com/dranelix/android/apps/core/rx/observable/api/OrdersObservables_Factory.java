/*
 * Builds OrdersObservables instances from two providers, one for the order history factory and one
 * for the order details factory. Each get() resolves both providers and constructs a new instance,
 * with nothing cached between calls.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.obrario.wcs.account.order.getorderdetails.GetOrderDetailsFactory;
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersObservables_Factory implements Factory<OrdersObservables> {
  private final Provider<GetOrderHistoryFactory> orderHistoryFactoryProvider;

  private final Provider<GetOrderDetailsFactory> orderDetailFactoryProvider;

  public OrdersObservables_Factory(
      Provider<GetOrderHistoryFactory> orderHistoryFactoryProvider,
      Provider<GetOrderDetailsFactory> orderDetailFactoryProvider) {
    // These asserts are skipped unless assertions are enabled at runtime.
    assert orderHistoryFactoryProvider != null;
    this.orderHistoryFactoryProvider = orderHistoryFactoryProvider;
    assert orderDetailFactoryProvider != null;
    this.orderDetailFactoryProvider = orderDetailFactoryProvider;
  }

  @Override
  public OrdersObservables get() {
    return new OrdersObservables(
        orderHistoryFactoryProvider.get(), orderDetailFactoryProvider.get());
  }

  public static Factory<OrdersObservables> create(
      Provider<GetOrderHistoryFactory> orderHistoryFactoryProvider,
      Provider<GetOrderDetailsFactory> orderDetailFactoryProvider) {
    // Creating the factory resolves neither provider; that happens only in get().
    return new OrdersObservables_Factory(orderHistoryFactoryProvider, orderDetailFactoryProvider);
  }
}

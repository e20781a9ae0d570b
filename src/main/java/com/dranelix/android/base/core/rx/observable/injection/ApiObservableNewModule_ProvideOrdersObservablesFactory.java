/*
 * Supplies OrdersObservables by handing four order request factories to
 * ApiObservableNewModule.provideOrdersObservables: order history, order details, return-order
 * details and returning an order. The constructor or create keeps the module and the four
 * providers. get() resolves them in that order and calls the static helper, which passes them on
 * and throws if the module returns null. Nothing is cached, so each get() returns whatever the
 * module builds from fresh provider values.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.dranelix.android.base.core.rx.observable.api.OrdersObservables;
import com.obrario.wcs.account.order.getorderdetails.GetOrderDetailsFactory;
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory;
import com.obrario.wcs.account.order.getreturnorderdetails.GetReturnOrderDetailsFactory;
import com.obrario.wcs.account.order.returnorder.ReturnOrderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideOrdersObservablesFactory implements Factory<OrdersObservables> {
  private final ApiObservableNewModule module;

  /**
   * Two provider fields drop the get prefix while the return-details one keeps it; the types, not
   * the names, decide which module parameter each feeds.
   */
  private final Provider<GetOrderHistoryFactory> orderHistoryFactoryProvider;

  private final Provider<GetOrderDetailsFactory> orderDetailsFactoryProvider;

  private final Provider<GetReturnOrderDetailsFactory> getReturnOrderDetailsFactoryProvider;

  private final Provider<ReturnOrderFactory> returnOrderFactoryProvider;

  public ApiObservableNewModule_ProvideOrdersObservablesFactory(ApiObservableNewModule module,
      Provider<GetOrderHistoryFactory> orderHistoryFactoryProvider,
      Provider<GetOrderDetailsFactory> orderDetailsFactoryProvider,
      Provider<GetReturnOrderDetailsFactory> getReturnOrderDetailsFactoryProvider,
      Provider<ReturnOrderFactory> returnOrderFactoryProvider) {
    // No null checks. The distinct type parameters mean two swapped providers fail to compile.
    this.module = module;
    this.orderHistoryFactoryProvider = orderHistoryFactoryProvider;
    this.orderDetailsFactoryProvider = orderDetailsFactoryProvider;
    this.getReturnOrderDetailsFactoryProvider = getReturnOrderDetailsFactoryProvider;
    this.returnOrderFactoryProvider = returnOrderFactoryProvider;
  }

  @Override
  public OrdersObservables get() {
    // Left-to-right evaluation resolves history, details, return details, then return order.
    return provideOrdersObservables(module, orderHistoryFactoryProvider.get(), orderDetailsFactoryProvider.get(), getReturnOrderDetailsFactoryProvider.get(), returnOrderFactoryProvider.get());
  }

  public static ApiObservableNewModule_ProvideOrdersObservablesFactory create(
      ApiObservableNewModule module, Provider<GetOrderHistoryFactory> orderHistoryFactoryProvider,
      Provider<GetOrderDetailsFactory> orderDetailsFactoryProvider,
      Provider<GetReturnOrderDetailsFactory> getReturnOrderDetailsFactoryProvider,
      Provider<ReturnOrderFactory> returnOrderFactoryProvider) {
    return new ApiObservableNewModule_ProvideOrdersObservablesFactory(module, orderHistoryFactoryProvider, orderDetailsFactoryProvider, getReturnOrderDetailsFactoryProvider, returnOrderFactoryProvider);
  }

  public static OrdersObservables provideOrdersObservables(ApiObservableNewModule instance,
      GetOrderHistoryFactory orderHistoryFactory, GetOrderDetailsFactory orderDetailsFactory,
      GetReturnOrderDetailsFactory getReturnOrderDetailsFactory,
      ReturnOrderFactory returnOrderFactory) {
    // A null from the module raises a NullPointerException with this message; otherwise the
    // observables object is returned as is. Callers that already hold the four factories can call
    // this directly.
    return Preconditions.checkNotNull(instance.provideOrdersObservables(orderHistoryFactory, orderDetailsFactory, getReturnOrderDetailsFactory, returnOrderFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

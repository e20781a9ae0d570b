/*
 * Dagger factory for OrdersObservables with providers for four order request factories: order
 * history, order details, return-order details and returning an order. get() resolves all four
 * providers and returns a new OrdersObservables on every call, while newInstance builds one from
 * values the caller already holds.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.obrario.wcs.account.order.getorderdetails.GetOrderDetailsFactory;
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory;
import com.obrario.wcs.account.order.getreturnorderdetails.GetReturnOrderDetailsFactory;
import com.obrario.wcs.account.order.returnorder.ReturnOrderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersObservables_Factory implements Factory<OrdersObservables> {
    private final Provider<GetOrderHistoryFactory> orderHistoryFactoryProvider;

    private final Provider<GetOrderDetailsFactory> orderDetailFactoryProvider;

    private final Provider<GetReturnOrderDetailsFactory> returnOrderDetailFactoryProvider;

    private final Provider<ReturnOrderFactory> returnOrderFactoryProvider;

    /**
     * Only stores the providers; none is called until get() runs.
     */
    public OrdersObservables_Factory(Provider<GetOrderHistoryFactory> orderHistoryFactoryProvider,
            Provider<GetOrderDetailsFactory> orderDetailFactoryProvider,
            Provider<GetReturnOrderDetailsFactory> returnOrderDetailFactoryProvider,
            Provider<ReturnOrderFactory> returnOrderFactoryProvider) {
        this.orderHistoryFactoryProvider = orderHistoryFactoryProvider;
        this.orderDetailFactoryProvider = orderDetailFactoryProvider;
        this.returnOrderDetailFactoryProvider = returnOrderDetailFactoryProvider;
        this.returnOrderFactoryProvider = returnOrderFactoryProvider;
    }

    /**
     * Calls each provider once, in the order the OrdersObservables constructor expects.
     */
    @Override
    public OrdersObservables get() {
        return newInstance(orderHistoryFactoryProvider.get(),
                orderDetailFactoryProvider.get(), returnOrderDetailFactoryProvider.get(),
                returnOrderFactoryProvider.get());
    }

    /**
     * Static entry point that wraps the four providers in a new factory.
     */
    public static OrdersObservables_Factory create(
            Provider<GetOrderHistoryFactory> orderHistoryFactoryProvider,
            Provider<GetOrderDetailsFactory> orderDetailFactoryProvider,
            Provider<GetReturnOrderDetailsFactory> returnOrderDetailFactoryProvider,
            Provider<ReturnOrderFactory> returnOrderFactoryProvider) {
        return new OrdersObservables_Factory(orderHistoryFactoryProvider,
                orderDetailFactoryProvider, returnOrderDetailFactoryProvider,
                returnOrderFactoryProvider);
    }

    /** Proxies {@link OrdersObservables#OrdersObservables(GetOrderHistoryFactory, GetOrderDetailsFactory, GetReturnOrderDetailsFactory, ReturnOrderFactory)}. */
    public static OrdersObservables newInstance(
            GetOrderHistoryFactory orderHistoryFactory,
            GetOrderDetailsFactory orderDetailFactory,
            GetReturnOrderDetailsFactory returnOrderDetailFactory,
            ReturnOrderFactory returnOrderFactory) {
        // Passes the four request factories through in constructor order; their distinct types
        // keep a swapped argument from compiling.
        return new OrdersObservables(orderHistoryFactory, orderDetailFactory,
                returnOrderDetailFactory, returnOrderFactory);
    }
}

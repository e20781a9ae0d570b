package com.dranelix.android.base.ui.flow.orders

import com.dranelix.android.base.core.rx.observable.api.OrdersObservables
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow
import com.obrario.sdk.account.order.model.Order
import javax.inject.Inject

/**
 * The order history observable is obtained once, at construction time.
 */
class OrdersFlow @Inject constructor(observables: OrdersObservables) : ObservableUiFlow<List<Order>>(observables.getOrderHistoryObservable()) {

    /** Builds a new flow, and with it a new order history observable, on each create(). */
    class Factory @Inject constructor(private val observables: OrdersObservables) {

        fun create(): OrdersFlow = OrdersFlow(observables)
    }
}

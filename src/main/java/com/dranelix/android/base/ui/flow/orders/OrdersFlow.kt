package com.dranelix.android.base.ui.flow.orders

import com.dranelix.android.base.core.rx.observable.api.OrdersObservables
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow
import com.obrario.sdk.account.order.model.Order
import javax.inject.Inject

/**
 * The order history observable is obtained once, at construction time.
 */
class OrdersFlow @Inject constructor(observables: OrdersObservables) : ObservableUiFlow<List<Order>>(observables.getOrderHistoryObservable()) {

    /**
     * Builds a new flow, so the order history is asked for again.
     */
    class Factory @Inject constructor(val observables: OrdersObservables) {

        fun create(): OrdersFlow = OrdersFlow(observables)
    }
}

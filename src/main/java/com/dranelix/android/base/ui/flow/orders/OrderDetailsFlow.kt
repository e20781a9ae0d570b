/*
 * Exposes one order's details as a UI flow. ObservableUiFlow receives the details observable for
 * the given external order id, built once at construction. Factory supplies the injected
 * observables, so callers pass only the id.
 */
package com.dranelix.android.base.ui.flow.orders

import com.dranelix.android.base.core.rx.observable.api.OrdersObservables
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow
import com.obrario.sdk.account.order.model.OrderDetails
import javax.inject.Inject

class OrderDetailsFlow(observables: OrdersObservables, externalOrderId: String)
    : ObservableUiFlow<OrderDetails>(observables.getOrderDetailsObservable(externalOrderId)) {

    class Factory @Inject constructor(val observables: OrdersObservables) {

        fun create(externalOrderId: String): OrderDetailsFlow {
            return OrderDetailsFlow(observables, externalOrderId)
        }
    }
}

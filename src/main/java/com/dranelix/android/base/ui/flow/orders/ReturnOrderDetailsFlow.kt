package com.dranelix.android.base.ui.flow.orders

import com.dranelix.android.base.core.rx.observable.api.OrdersObservables
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow
import com.obrario.sdk.account.order.model.OrderDetails
import javax.inject.Inject

/**
 * The details of one order as the return screens need them. The order id is fixed per instance,
 * so another order needs a new flow from Factory.
 */
class ReturnOrderDetailsFlow(observables: OrdersObservables, externalOrderId: String, forReturn: Boolean)
    : ObservableUiFlow<OrderDetails>(observables.getReturnOrderDetailsObservable(externalOrderId, forReturn)) {

    class Factory @Inject constructor(private val observables: OrdersObservables) {

        fun create(externalOrderId: String, forReturn: Boolean): ReturnOrderDetailsFlow =
            ReturnOrderDetailsFlow(observables, externalOrderId, forReturn)
    }
}

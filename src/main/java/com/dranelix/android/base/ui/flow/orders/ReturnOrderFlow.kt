package com.dranelix.android.base.ui.flow.orders

import com.dranelix.android.base.core.rx.observable.api.OrdersObservables
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow
import com.obrario.sdk.account.order.model.Returns
import com.obrario.sdk.account.order.request.returnorder.ReturnOrderLines
import javax.inject.Inject

/**
 * Sends one return: the chosen lines of an order and, for orders refunded by bank transfer, the
 * bank details keyed by the request's field names.
 */
class ReturnOrderFlow(
    observables: OrdersObservables,
    externalOrderId: String,
    returnLines: List<ReturnOrderLines>,
    bankDetails: Map<String, String>
) : ObservableUiFlow<Returns>(observables.getReturnOrderObservable(externalOrderId, returnLines, bankDetails)) {

    class Factory @Inject constructor(private val observables: OrdersObservables) {

        fun create(externalOrderId: String, returnLines: List<ReturnOrderLines>, bankDetails: Map<String, String>): ReturnOrderFlow =
            ReturnOrderFlow(observables, externalOrderId, returnLines, bankDetails)
    }
}

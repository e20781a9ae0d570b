/*
 * Loads the details of one order for the return dialog and tells the fragment whether the return
 * can go ahead. getOrderDetails subscribes a shared observer to a flow built for the order id,
 * keeps that subscription in the base presenter's subscriptions, then shows progress. A loaded
 * result goes to onDataLoaded and any error goes to onDataLoadingApiError. The nested Factory adds
 * the injected dependencies, so a presenter can be built from a fragment alone.
 */
package com.dranelix.android.base.ui.presenter.orders

import javax.inject.Inject

import com.dranelix.android.base.ui.flow.orders.ReturnOrderDetailsFlow
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.orders.ReturnOrderDialogFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.core.RxUtils
import com.obrario.sdk.account.order.model.OrderDetails

class ReturnOrderDialogPresenter(
    fragment: ReturnOrderDialogFragment,
    connectivityStateFlow: ConnectivityStateFlow,
    private val returnOrderDetailsFlowFactory: ReturnOrderDetailsFlow.Factory
) : BasePresenter<ReturnOrderDialogFragment>(fragment, connectivityStateFlow) {

    /**
     * One observer is built with the presenter and reused by every getOrderDetails call, so all
     * loads end in the same two handlers.
     */
    private val getOrderDetailsObserver = RxUtils.getObserver(
        ::onDataLoaded,
        ::onDataLoadingApiError
    )

    private fun onDataLoaded(orderDetails: OrderDetails) {
        // Details that load but are no longer returnable count as an expired return, not as an
        // error.
        if (orderDetails.isReturnable) {
            fragment.onSuccess(orderDetails)
        } else {
            fragment.onExpiredReturn()
        }
    }

    private fun onDataLoadingApiError(throwable: Throwable) {
        fragment.onError()
    }

    fun getOrderDetails(externalOrderId: String) {
        // Each call adds a new subscription and cancels none of the earlier ones here, so repeated
        // calls can each deliver a result.
        subscriptions.add(
            returnOrderDetailsFlowFactory.create(externalOrderId, true).subscribe(
                getOrderDetailsObserver,
                fragment
            )
        )

        fragment.showProgress()
    }

    class Factory @Inject constructor(
        connectivityStateFlow: ConnectivityStateFlow,
        private val returnOrderDetailsFlowFactory: ReturnOrderDetailsFlow.Factory
    ) : BasePresenter.Factory<ReturnOrderDialogFragment, ReturnOrderDialogPresenter>(connectivityStateFlow) {
        override fun create(fragment: ReturnOrderDialogFragment) = ReturnOrderDialogPresenter(
            fragment,
            connectivityStateFlow,
            returnOrderDetailsFlowFactory
        )
    }

}

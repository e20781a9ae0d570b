/*
 * Drives a return-order screen. It fills a RecyclerView with the order's items and the return
 * lines held by the hosting ReturnOrderActivity, loads order details through a flow when none are
 * passed in, and submits the chosen lines as a return. Once stored, the order details decide
 * whether bank details from the fragment go with the submission. Each flow reports through an
 * RxUtils observer that routes to a success or an error handler. On a successful return, the list
 * is swapped for a confirmation adapter. prepareViews must run first, because it sets the order id
 * and the adapter that later casts rely on.
 */
package com.dranelix.android.base.ui.presenter.orders

import javax.inject.Inject

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.activity.ReturnOrderActivity
import com.dranelix.android.base.ui.adapter.orders.ReturnBankInfoAdapter
import com.dranelix.android.base.ui.adapter.orders.ReturnOrderAdapter
import com.dranelix.android.base.ui.adapter.orders.ReturnOrderConfirmationAdapter
import com.dranelix.android.base.ui.flow.orders.ReturnOrderDetailsFlow
import com.dranelix.android.base.ui.flow.orders.ReturnOrderFlow
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.orders.ReturnOrderFragment
import com.dranelix.android.base.ui.fragment.orders.ReturnOrderItemFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.extensions.newFragmentTransaction
import com.dranelix.core.RxUtils
import com.obrario.sdk.account.order.model.OrderDetails
import com.obrario.sdk.account.order.model.OrderDetailsItem
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.account.order.model.Returns

class ReturnOrderPresenter(fragment: ReturnOrderFragment,
                           connectivityStateFlow: ConnectivityStateFlow,
                           private val orderDetailsFlowFactory: ReturnOrderDetailsFlow.Factory,
                           private val returnOrderFlowFactory: ReturnOrderFlow.Factory)
    : BasePresenter<ReturnOrderFragment>(fragment, connectivityStateFlow) {

    /**
     * Stays empty until prepareViews sets it; both the details fetch and the return submission use
     * it.
     */
    private var externalOrderId = ""
    /**
     * Null until details are passed in or loaded; while it is null, no bank transfer is assumed.
     */
    private var orderDetails: OrderDetails? = null

    fun prepareViews(externalOrderId: String, orderDetails: OrderDetails?, recyclerView: RecyclerView) {
        this.externalOrderId = externalOrderId
        val activity = fragment.activity as ReturnOrderActivity
        val returnLines = activity.returnLines
        // The adapter starts from the activity's current return lines; its two callbacks open an
        // item editor or remove a line.
        recyclerView.adapter = ReturnOrderAdapter(::onOrderItemClicked, ::onCancelReturnItemClicked, returnLines)

        if (orderDetails != null) {
            this.orderDetails = orderDetails
            (recyclerView.adapter as ReturnOrderAdapter).updateOrderDetails(orderDetails.orderDetailsItem, isBankTransferRequired())
        } else {
            // With no details supplied they are fetched, and onDataLoaded later fills this same
            // adapter.
            getOrderDetails()
        }
    }

    fun refreshAdapter() {
        val adapter = fragment.binding.returnOrderRecyclerView.adapter
        // After a successful return the adapter has been replaced by the confirmation adapter, so
        // this check skips the update.
        if (adapter is ReturnOrderAdapter) {
            val activity = fragment.activity as ReturnOrderActivity
            adapter.updateReturns(activity.returnLines)
        }
    }

    private fun getOrderDetails() {
        val flow = orderDetailsFlowFactory.create(externalOrderId, true)
        // The result is routed through getOrderDetailsObserver to onDataLoaded or
        // onDataLoadingApiError.
        subscriptions.add(flow.subscribe(getOrderDetailsObserver, fragment))
        fragment.onLoading()
    }

    fun onDataLoaded(orderDetails: OrderDetails?) {
        // A null result still reaches the fragment, but the stored details and the adapter are
        // left unchanged.
        fragment.onLoaded(orderDetails != null)
        fragment.setOrderDetails(orderDetails)
        orderDetails?.let {
            this.orderDetails = it
            (fragment.binding.returnOrderRecyclerView.adapter as ReturnOrderAdapter).updateOrderDetails(it.orderDetailsItem, isBankTransferRequired())
        }
    }

    fun onDataLoadingApiError(throwable: Throwable) {
        fragment.onLoadingError()
    }

    private fun onOrderItemClicked(productItem: OrderDetailsItem) {
        val activity = fragment.activity as ReturnOrderActivity
        val returnLines = activity.returnLines

        // A part that already has a return line reopens with that line, so editing starts from the
        // earlier choice.
        if (returnLines.containsKey(productItem.partNumber)) {
            activity.newFragmentTransaction(ReturnOrderItemFragment.newInstance(productItem, returnLines[productItem.partNumber]), "", false, true)
        } else {
            activity.newFragmentTransaction(ReturnOrderItemFragment.newInstance(productItem), "", false, true)
        }
    }

    fun submitReturn() {
        val activity = fragment.activity as ReturnOrderActivity
        val returnLines = activity.returnLines
        // Bank details go only with a known COD or wire-transfer order. For example, a COD order
        // whose fragment returns null bank details sends an empty map.
        val bankDetails = if (orderDetails == null) emptyMap() else if (isBankTransferRequired()) fragment.getBankDetails() ?: emptyMap() else emptyMap()

        // Every line in the activity's map is submitted, not just those visible in the list.
        val flow = returnOrderFlowFactory.create(externalOrderId, returnLines.values.toList(), bankDetails)
        subscriptions.add(flow.subscribe(returnOrderObserver, fragment))
        fragment.showButtonProgress()
    }

    private fun onCancelReturnItemClicked(partNumber: String) {
        val activity = fragment.activity as ReturnOrderActivity
        activity.deleteReturnLine(partNumber)
        // The list is refreshed after the deletion so the removed line disappears before the
        // confirm button state is recomputed.
        refreshAdapter()
        fragment.toggleConfirmButton()
    }

    private fun onReturnSuccessful(returns: Returns) {
        val returnOrderNumber = returns.returnOrderNumber
        // Without a return order number the list is not swapped, but the confirm button is still
        // hidden below.
        returnOrderNumber?.let { orderNumber ->
            fragment.binding.returnOrderRecyclerView.adapter =
                    ReturnOrderConfirmationAdapter(returns.returnLines,
                            returns.failedPartNumbers,
                            orderNumber)
        }
        fragment.binding.returnOrderConfirmButton.visibility = View.GONE
    }

    private fun onReturnError(throwable: Throwable) {
        // A throwable without a message yields an empty string.
        fragment.onOrderReturnError(throwable.message ?: "")
    }

    private val getOrderDetailsObserver = RxUtils.getObserver<OrderDetails>(
            ::onDataLoaded,
            ::onDataLoadingApiError)

    private val returnOrderObserver = RxUtils.getObserver<Returns>(
            ::onReturnSuccessful,
            ::onReturnError)

    fun prepareBankDetails(recyclerView: RecyclerView) {
        recyclerView.adapter = ReturnBankInfoAdapter()
    }

    fun isBankTransferRequired(): Boolean {
        orderDetails?.let {
            // Only the first payment instruction is checked.
            return it.paymentInstruction[0].paymentMethod == PaymentMethod.COD || orderDetails!!.paymentInstruction[0].paymentMethod == PaymentMethod.WIRE_TRANSFER
        } ?: return false
    }

    class Factory @Inject constructor(connectivityStateFlow: ConnectivityStateFlow,
                  private val orderDetailsFlowFactory: ReturnOrderDetailsFlow.Factory,
                  private val returnOrderFlowFactory: ReturnOrderFlow.Factory)
        : BasePresenter.Factory<ReturnOrderFragment, ReturnOrderPresenter>(connectivityStateFlow) {

        /**
         * Builds one presenter per fragment from the injected flow factories.
         */
        override fun create(fragment: ReturnOrderFragment) =
                ReturnOrderPresenter(fragment, connectivityStateFlow, orderDetailsFlowFactory, returnOrderFlowFactory)
    }
}

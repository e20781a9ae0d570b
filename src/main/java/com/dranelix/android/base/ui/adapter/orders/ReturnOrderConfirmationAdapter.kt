/*
 * Lists a return confirmation. Position 0 is a header bound to returnOrderNumber, followed by one
 * row per successful return line and then one row per failed part number. Both the row type and
 * the list index come from cumulative thresholds built on HEADER_VIEW_OFFSET.
 */
package com.dranelix.android.base.ui.adapter.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.orders.ReturnOrderConfirmationViewHolder
import com.dranelix.android.base.ui.viewtag.orders.ReturnOrdersViewHolder
import com.obrario.sdk.account.order.model.FailedPartNumber
import com.obrario.sdk.account.order.model.ReturnLines

class ReturnOrderConfirmationAdapter(
    private val returns: List<ReturnLines>,
    private val failed: List<FailedPartNumber>,
    private val returnOrderNumber: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count is one header row plus a row per return and per failure. With both lists empty,
     * only the header shows.
     */
    override fun getItemCount() = returns.size + failed.size + HEADER_VIEW_OFFSET

    /**
     * With 2 returns and 1 failure, the thresholds are 1, 3 and 4. Position 0 is the header, 1 and
     * 2 are successful, and 3 is failed, while the else branch lies past the count.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < getOrderConfirmationThreshold() -> RETURN_ORDER_CONFIRMATION
            position < getOrderReturnsThreshold() -> RETURN_ORDER_SUCCESSFUL
            position < getFailedOrderReturnsThreshold() -> RETURN_ORDER_FAILED
            else -> RETURN_ORDER_CONFIRMATION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Both list types share ReturnOrdersViewHolder. The index comes from subtracting the
            // start of that section, so position 3 minus 3 gives failed index 0.
            RETURN_ORDER_FAILED -> (holder as? ReturnOrdersViewHolder)?.onBindFailedReturns(failed[getFailedPosition(position)])
            RETURN_ORDER_SUCCESSFUL -> (holder as? ReturnOrdersViewHolder)?.onBindReturns(returns[getReturnsPosition(position)])
            RETURN_ORDER_CONFIRMATION -> (holder as? ReturnOrderConfirmationViewHolder)?.onBind(returnOrderNumber)
        }
    }

    /**
     * Successful and failed rows share one layout, and every other type gets the confirmation
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RETURN_ORDER_SUCCESSFUL, RETURN_ORDER_FAILED -> ReturnOrdersViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.viewtag_return_orders_item, parent, false))
            else -> ReturnOrderConfirmationViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.viewtag_return_order_confirmation, parent, false))
        }
    }

    private fun getFailedOrderReturnsThreshold() = getOrderReturnsThreshold() + failed.size

    private fun getOrderReturnsThreshold() = getOrderConfirmationThreshold() + returns.size

    private fun getOrderConfirmationThreshold() = HEADER_VIEW_OFFSET

    private fun getFailedPosition(position: Int): Int = position - getOrderReturnsThreshold()

    private fun getReturnsPosition(position: Int): Int = position - getOrderConfirmationThreshold()

    companion object {
        private const val HEADER_VIEW_OFFSET = 1
        const val RETURN_ORDER_CONFIRMATION = 0
        const val RETURN_ORDER_SUCCESSFUL = 1
        const val RETURN_ORDER_FAILED = 2
    }
}

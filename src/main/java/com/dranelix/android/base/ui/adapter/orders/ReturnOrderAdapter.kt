/*
 * Builds a return-selection list with an info row at position 0, a step row at position 1 only
 * when a bank transfer is required, and then one row per order detail item. Each item's type
 * depends on whether it is returnable and whether its part number is a key in returns.
 * updateOrderDetails and updateReturns replace this shared state and notify the list.
 */
package com.dranelix.android.base.ui.adapter.orders

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagReturnOrderListItemBinding
import com.dranelix.android.base.ui.viewtag.InfoViewHolder
import com.dranelix.android.base.ui.viewtag.orders.ReturnOrderListItemViewHolder
import com.obrario.sdk.account.order.model.OrderDetailsItem
import com.obrario.sdk.account.order.request.returnorder.ReturnOrderLines

class ReturnOrderAdapter(
    private val onReturnOrderItemClick: (OrderDetailsItem) -> Unit,
    private val onCancelReturnItemClick: (String) -> Unit,
    private var returns: Map<String, ReturnOrderLines>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This stays null until updateOrderDetails runs. While it is null, the count is 1 and only the
     * info row shows.
     */
    private var orderDetails: List<OrderDetailsItem>? = null
    private var requireBankTransfer = false

    /**
     * With three items and a bank transfer, 0 is the info row, 1 is the step row, and 2 to 4 hold
     * items 0 to 2. Without the transfer, the step position is -1 and the items sit at 1 to 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == RETURN_ORDER_INFO -> RETURN_ORDER_INFO
            position == getStepPosition() -> STEP
            position in (getStepSize() + INFO_OFFSET)..getOrderItemsThreshold() -> {
                getItem(position)?.let {
                    when {
                        // A returnable item whose part number is a key in returns shows as
                        // returned. A returnable item without a key is kept, and anything else is
                        // non-returnable.
                        it.isReturnable && returns.containsKey(it.partNumber) -> {
                            val exchangePartNumber = returns[it.partNumber]?.exchangePartNumber

                            // Exchanges are not told apart yet, returned items always use RETURN_ORDER.
                            RETURN_ORDER
                        }
                        it.isReturnable -> KEEP_ORDER
                        else -> NON_RETURNABLE
                    }
                } ?: run {
                    Log.e("RETURN_ORDER_ADAPTER", "Invalid order details item at position: $position")
                    INVALID_ITEM
                }
            }
            else -> INVALID_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            NON_RETURNABLE -> (holder as ReturnOrderListItemViewHolder).onBindNonReturnableOrder(getItem(position))
            KEEP_ORDER -> (holder as ReturnOrderListItemViewHolder).onBindKeepOrder(getItem(position))
            RETURN_ORDER -> (holder as ReturnOrderListItemViewHolder).onBindReturnOrder(getItem(position))
            RETURN_ORDER_INFO -> {
                // The info row wraps holder.itemView in a fresh InfoViewHolder instead of casting
                // the holder.
                InfoViewHolder.onBind(InfoViewHolder(holder.itemView), R.string.returns_poc_info)
            }
            STEP -> InfoViewHolder.onBind(holder as InfoViewHolder, R.string.returns_step_1)
            EXCHANGE_ORDER -> (holder as ReturnOrderListItemViewHolder).onBindExchangeOrder(getItem(position))
        }
    }

    /**
     * Every type other than the two info types, INVALID_ITEM included, gets a list item holder
     * that carries both click callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RETURN_ORDER_INFO, STEP -> InfoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.viewtag_info_item, parent, false))
            else -> ReturnOrderListItemViewHolder(
                onReturnOrderItemClick,
                onCancelReturnItemClick,
                ViewtagReturnOrderListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * The step flag shifts every item position by one, so both values are set before the full data
     * set change.
     */
    fun updateOrderDetails(orderDetails: List<OrderDetailsItem>, requireBankTransfer: Boolean = false) {
        this.orderDetails = orderDetails
        this.requireBankTransfer = requireBankTransfer

        // This update is expected to update the whole list view.
        notifyDataSetChanged()
    }

    fun updateReturns(returns: Map<String, ReturnOrderLines>) {
        // notifyItemRangeChanged should be enough since there is no move of items on the adapter.
        // The only change that the item requires is to change the view holder type produced.
        this.returns = returns
        // The count passed is getOrderItemsThreshold plus 1, which equals getItemCount, so every
        // row is rebound. For example, 3 items with a step row give a count of 5.
        notifyItemRangeChanged(RETURN_ORDER_INFO, getOrderItemsThreshold() + INFO_OFFSET)
    }

    /**
     * This is valid only for item positions. Subtracting the info row and any step row gives the
     * list index, so position 2 with a step row gives index 0.
     */
    fun getItem(position: Int) = orderDetails?.get(position - 1 - getStepSize())

    private fun getStepPosition() = if (requireBankTransfer) 1 else -1

    private fun getStepSize() = if (requireBankTransfer) STEP_OFFSET else 0

    // Position of the last order item.
    private fun getOrderItemsThreshold() = (orderDetails?.size ?: 0) + getStepSize()

    override fun getItemCount() = (orderDetails?.size ?: 0) + INFO_OFFSET + getStepSize()

    companion object {
        private const val INVALID_ITEM = -1
        private const val INFO_OFFSET = 1
        private const val STEP_OFFSET = 1
        const val RETURN_ORDER_INFO = 0
        const val NON_RETURNABLE = 2
        const val KEEP_ORDER = 3
        const val RETURN_ORDER = 4
        const val EXCHANGE_ORDER = 5
        const val STEP = 6
    }
}

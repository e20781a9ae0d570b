/*
 * Lists a user's orders below a leading info row that shows the returns-period message for the
 * current country. setItems replaces the list and refreshes the whole view. Position 0 is the info
 * row, and each later position maps to orders[position - 1]. Tapping an order row passes the Order
 * at that position to onOrderClick.
 */
package com.dranelix.android.apps.ui.adapter.orders

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dranelix.android.apps.R
import com.dranelix.android.base.databinding.ViewtagOrderItemBinding
import com.dranelix.android.base.ui.viewtag.InfoViewHolder
import com.dranelix.android.base.ui.viewtag.orders.OrderItemViewHolder
import com.dranelix.android.base.utils.StringUtils
import com.obrario.sdk.account.order.model.Order

class OrdersAdapter(private val onOrderClick: (order: Order) -> Unit,
                    private val currentCountry: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val INFO_VIEW = 0
        private const val ORDER_ITEM_VIEW = 1
        private const val INVALID_VIEW = 10

        /**
         * One info row sits above the orders, so order positions are shifted by 1.
         */
        private const val NUMBER_OF_FIXED_VIEWS = 1
        private const val POSITION_FIRST_ORDER = 1
    }

    private var orders: List<Order> = emptyList()

    fun setItems(orders: List<Order>) {
        this.orders = orders
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            INFO_VIEW -> InfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_info_item, parent, false))
            // getOrNull yields null for a position outside the list, so such a click is ignored.
            ORDER_ITEM_VIEW -> OrderItemViewHolder(ViewtagOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), { _, position ->
                getOrderAtPosition(position)?.let { onOrderClick(it) }
            })
            else -> InfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_info_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            INFO_VIEW -> InfoViewHolder.onBind(holder as InfoViewHolder, StringUtils.getOrdersReturnsPeriodMessage(currentCountry))
            ORDER_ITEM_VIEW -> (holder as? OrderItemViewHolder)?.bindViewHolder(getOrderAtPosition(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> INFO_VIEW
            in 1..getOrderCount() -> ORDER_ITEM_VIEW
            else -> INVALID_VIEW
        }
    }

    /**
     * An empty list still shows the info row, giving a count of 1.
     */
    override fun getItemCount() = orders.size + NUMBER_OF_FIXED_VIEWS

    /**
     * Position 2 maps to orders[1]; a position out of range returns null instead of throwing.
     */
    private fun getOrderAtPosition(position: Int) = orders.getOrNull(position - POSITION_FIRST_ORDER)
    private fun getOrderCount() = orders.size
}

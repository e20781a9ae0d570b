/*
 * Shows one order's details as a single list: a status row, a shipping row, one row per ordered
 * item, then an optional summary row and an optional returns row. setItems swaps in the
 * OrderDetails and refreshes everything. getItemCount and getItemViewType both derive the layout
 * from that object, so they must agree on when the summary and return rows exist. Clicks on
 * product and return rows are passed to the caller's lambdas with the matching item or the whole
 * order.
 */
package com.dranelix.android.apps.ui.adapter.orders

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.viewtag.orders.OrderProductViewHolder
import com.dranelix.android.apps.ui.viewtag.orders.OrderReturnViewHolder
import com.dranelix.android.apps.ui.viewtag.orders.OrderShippingViewHolder
import com.dranelix.android.apps.ui.viewtag.orders.OrderStatusViewHolder
import com.dranelix.android.apps.ui.viewtag.orders.OrderSummaryViewHolder
import com.dranelix.android.apps.utils.StringUtils
import com.obrario.sdk.account.order.model.OrderDetails
import com.obrario.sdk.account.order.model.OrderDetailsItem
import com.obrario.sdk.product.model.ProductDetails

class OrderDetailsAdapter(private val onProductClick: (productDetails: ProductDetails?) -> Unit,
                          private val onReturnClick: (orderDetails: OrderDetails?) -> Unit,
                          private val currentCountry: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids; INVALID_VIEW is returned for positions past the computed rows.
     */
    companion object {
        private const val ORDER_STATUS_VIEW = 0
        private const val SHIPPING_VIEW = 1
        private const val PRODUCT_LIST_VIEW = 2
        private const val ORDER_SUMMARY_VIEW = 3
        private const val ORDER_RETURN_VIEW = 4
        private const val INVALID_VIEW = 10

        /**
         * The status and shipping rows come before the products, so products start at position 2.
         */
        private const val NUMBER_OF_FIXED_VIEWS = 2
        private const val POSITION_FIRST_PRODUCT = 2
    }

    /**
     * Null until setItems runs, and in that state the list shows only the two fixed rows.
     */
    private var orderDetails: OrderDetails? = null

    fun setItems(orderDetails: OrderDetails) {
        this.orderDetails = orderDetails
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ORDER_STATUS_VIEW -> OrderStatusViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_order_status_item, parent, false))
            SHIPPING_VIEW -> OrderShippingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_order_shipping_item, parent, false))
            // The holder reports its adapter position, which getProductAtPosition maps to an item
            // index; a missing item passes null to onProductClick.
            PRODUCT_LIST_VIEW -> OrderProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_order_product_item, parent, false), { position ->
                val product = getProductAtPosition(position)
                onProductClick(product?.productDetails)
            })
            ORDER_SUMMARY_VIEW -> OrderSummaryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_order_summary_item, parent, false))
            ORDER_RETURN_VIEW -> OrderReturnViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_order_return_item, parent, false), { position ->
                onReturnClick(orderDetails)
            })
            else -> OrderStatusViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_order_status_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ORDER_STATUS_VIEW -> (holder as? OrderStatusViewHolder)?.bindViewHolder(orderDetails)
            SHIPPING_VIEW -> (holder as? OrderShippingViewHolder)?.bindViewHolder(orderDetails)
            PRODUCT_LIST_VIEW -> (holder as? OrderProductViewHolder)?.bindViewHolder(getProductAtPosition(position))
            ORDER_SUMMARY_VIEW -> (holder as? OrderSummaryViewHolder)?.bindViewHolder(orderDetails)
            ORDER_RETURN_VIEW -> (holder as? OrderReturnViewHolder)?.bindViewHolder(orderDetails, StringUtils.getOrderDetailsReturnsPeriodMessage(currentCountry))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ORDER_STATUS_VIEW
            1 -> SHIPPING_VIEW
            in 2 until (getProductsCount() + NUMBER_OF_FIXED_VIEWS) -> PRODUCT_LIST_VIEW
            getProductsCount() + NUMBER_OF_FIXED_VIEWS -> if (hasSummary()) ORDER_SUMMARY_VIEW else ORDER_RETURN_VIEW
            (getProductsCount() + NUMBER_OF_FIXED_VIEWS) + 1 -> ORDER_RETURN_VIEW
            else -> INVALID_VIEW
        }
    }

    /**
     * Counts the fixed rows plus the products, adds one for a non-zero grand total and one more
     * when isReturnable is true; for example, 3 items, a total of 50 and returnable give 7.
     */
    override fun getItemCount(): Int {
        var itemCount = getProductsCount() + NUMBER_OF_FIXED_VIEWS
        // The summary row is left out when the grand total is zero
        if (orderDetails?.grandTotal != null) {
            orderDetails?.let {
                if (it.grandTotal?.amount != 0) {
                    itemCount++
                }
            } ?: itemCount++
        }
        // isReturnable is checked for null first, so a missing flag means no return row.
        if (orderDetails?.isReturnable  != null && orderDetails?.isReturnable!!) {
            itemCount++
        }
        return itemCount
    }

    private fun getProductsCount() = orderDetails?.orderDetailsItem?.size ?: 0

    /**
     * Uses the same summary rule as getItemCount: no grand total, or an amount of 0, means no
     * summary row.
     */
    private fun hasSummary() = orderDetails?.grandTotal?.let { it.amount != 0 } ?: false
    /**
     * Subtracts 2 (the value of PRODUCT_LIST_VIEW, which equals the first product position) to get
     * the item index; for example, position 4 gives index 2.
     */
    private fun getProductAtPosition(position: Int): OrderDetailsItem? = orderDetails?.let { it.orderDetailsItem?.get(position - PRODUCT_LIST_VIEW) }
}

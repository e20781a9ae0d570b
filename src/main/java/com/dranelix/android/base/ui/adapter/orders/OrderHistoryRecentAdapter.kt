package com.dranelix.android.base.ui.adapter.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagOrderItemBinding
import com.dranelix.android.base.ui.viewtag.orders.OrderItemViewHolder
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.obrario.sdk.account.order.model.Order

/**
 * Count, view types and click lookups all read `orders`, not the list handed to ListAdapter. So
 * `orders` is only replaced once submitList has committed the new list.
 */
class OrderHistoryRecentAdapter(private val onOrderClick: (Order) -> Unit) : ListAdapter<Order, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private var orders: List<Order> = emptyList()

    /**
     * getOrNull gives null for a stale position, so a click on a row that no longer exists does
     * nothing.
     */
    private fun getOrderAtPosition(position: Int) = orders.getOrNull(position)

    override fun getItemCount() = orders.size

    /**
     * An order whose orderId is null or empty is drawn as a placeholder instead of a real order
     * row.
     */
    override fun getItemViewType(position: Int): Int =
        if (orders[position].orderId.isNotNullOrEmpty()) {
            ORDER_ITEM_VIEW
        } else {
            ORDER_ITEM_PLACEHOLDER
        }

    fun isEmpty() = orders.isEmpty()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both view types use the same OrderItemViewHolder; only the bind call differs.
        if (getItemViewType(position) == ORDER_ITEM_VIEW) {
            (holder as? OrderItemViewHolder)?.bindViewHolder(getOrderAtPosition(position))
        } else {
            (holder as? OrderItemViewHolder)?.bindPlaceholderViewHolder()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderItemViewHolder(
                ViewtagOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        { _, position -> getOrderAtPosition(position)?.let { onOrderClick(it) } }
    }

    /**
     * Should be used to change content of the list being rendered by this Adapter.
     */
    fun setItems(orders: List<Order>) {
        // Set in the commit callback so that getItemCount and getItemViewType match the new
        // list once the diff has been applied.
        submitList(orders) { this.orders = orders }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Order>() {
            // Rows are matched by orderId, so an order whose fields change is updated in place
            // rather than removed and re-added.
            override fun areItemsTheSame(oldItem: Order, newItem: Order) = oldItem.orderId == newItem.orderId
            override fun areContentsTheSame(oldItem: Order, newItem: Order) = oldItem == newItem
        }
        private const val ORDER_ITEM_VIEW = 0
        private const val ORDER_ITEM_PLACEHOLDER = 1
    }
}

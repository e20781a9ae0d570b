/*
 * Lists paged orders as OrderItemViewHolder rows and passes a tapped order to onOrderClicked. The
 * paged list matches rows by orderId and refreshes a row's content when old and new orders differ
 * by equality.
 */
package com.dranelix.android.base.ui.adapter.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagOrderItemBinding
import com.dranelix.android.base.ui.viewtag.orders.OrderItemViewHolder
import com.obrario.sdk.account.order.model.Order

class OrderHistoryPagingAdapter(private val onOrderClicked: (Order) -> Unit) : PagedListAdapter<Order, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Order>() {
            // The same orderId means the same row, so a changed order is rebound in place instead
            // of being removed and reinserted.
            override fun areItemsTheSame(oldItem: Order, newItem: Order) = oldItem.orderId == newItem.orderId
            override fun areContentsTheSame(oldItem: Order, newItem: Order) = oldItem == newItem
        }
    }

    /**
     * getItem can be null for a row that is not loaded yet, and it is passed to bindViewHolder
     * unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OrderItemViewHolder)?.bindViewHolder(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderItemViewHolder(
            ViewtagOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        { _, position -> getItem(position)?.let { onOrderClicked(it) } }
    }
}

/*
 * Shows a fixed list of rows, each bound as a placeholder of the same order row layout the paged
 * adapter uses. The loading list therefore looks like the loaded one.
 */
package com.dranelix.android.base.ui.orderhistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagOrderItemBinding
import com.dranelix.android.base.ui.viewtag.orders.OrderItemViewHolder

/** The grey placeholder rows shown while the first page of past orders loads; they take no taps. */
class OrderHistoryPastOrdersInitialLoadAdapter : RecyclerView.Adapter<OrderItemViewHolder>() {

    override fun getItemCount(): Int = PLACEHOLDERS_COUNT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder =
        OrderItemViewHolder(ViewtagOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { _, _ -> }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        holder.bindPlaceholderViewHolder()
    }

    companion object {
        /**
         * The count is fixed, however many orders eventually load.
         */
        private const val PLACEHOLDERS_COUNT = 6
    }
}

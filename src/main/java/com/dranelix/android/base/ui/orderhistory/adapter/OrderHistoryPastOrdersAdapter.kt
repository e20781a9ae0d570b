/*
 * Rows come from the paging base's getItem, which gives null for a row not loaded yet, and events
 * leave through the base's handlerReference. Loaded and unloaded rows share one holder type and
 * one view type.
 */
package com.dranelix.android.base.ui.orderhistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ViewtagOrderItemBinding
import com.dranelix.android.base.ui.base.adapter.BasePagingListItemAdapter
import com.dranelix.android.base.ui.orderhistory.model.OnOrderItemClicked
import com.dranelix.android.base.ui.orderhistory.model.PastOrderItem
import com.dranelix.android.base.ui.orderhistory.model.SectionEvents
import com.dranelix.android.base.ui.viewtag.orders.OrderItemViewHolder

/**
 * The past orders, a page at a time. A tap on a row raises [OnOrderItemClicked] with the order's
 * external id; a row not loaded yet ignores taps.
 */
class OrderHistoryPastOrdersAdapter : BasePagingListItemAdapter<PastOrderItem, OrderItemViewHolder, SectionEvents>() {

    /**
     * Placeholders use the order row's view type, so the same holder later binds the loaded order.
     */
    override fun getDefaultPlaceholderViewType(): Int = ORDER_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder =
        OrderItemViewHolder(ViewtagOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { _, position ->
            accessGetItem(position)?.let { handlerReference.get()?.handle(OnOrderItemClicked(it.order.externalOrderID)) }
        }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        val item = getItem(position)
        // A null item is a page still loading.
        if (item == null) holder.bindPlaceholderViewHolder() else holder.bindViewHolder(item.order)
    }

    companion object {
        private const val ORDER_VIEW_TYPE = 0
    }
}

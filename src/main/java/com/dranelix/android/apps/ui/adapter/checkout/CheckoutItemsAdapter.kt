/*
 * Shows a checkout's order items in a list, inflating one item layout per row and leaving all
 * binding to BagItemViewHolder.bindViewHolder.
 */
package com.dranelix.android.apps.ui.adapter.checkout

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.viewtag.bag.BagItemViewHolder
import com.obrario.sdk.bag.model.OrderItem

/**
 * Adapter for the bag items
 */

class CheckoutItemsAdapter(items: List<OrderItem>?) : RecyclerView.Adapter<BagItemViewHolder>() {

    private var items: List<OrderItem> = mutableListOf()

    /**
     * A null list keeps the empty default, so getItemCount returns 0.
     */
    init {
        if (items != null) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BagItemViewHolder {
        return BagItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_item_wrapper_new, parent, false))
    }

    override fun onBindViewHolder(viewHolder: BagItemViewHolder, position: Int) {
        // Binding goes through the shared static helper with the item and its position plus fixed
        // extra arguments.
        BagItemViewHolder.bindViewHolder(viewHolder, items[position], position, -2, null)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

/*
 * Shows a list of order items, binding every row through the same checkout binding that the
 * confirmation screen uses, with a fixed tax type and isTon flag.
 */
package com.dranelix.android.base.ui.adapter.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.bag.BagItemNewViewHolder
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.TaxType

class CheckoutItemsAdapter(items: List<OrderItem>?,
                           private val taxType: TaxType?,
                           private val isTon: Boolean
) : RecyclerView.Adapter<BagItemNewViewHolder>() {

    private var items: List<OrderItem> = mutableListOf()

    /**
     * A null list leaves items empty. No observer is registered during construction, so
     * notifyDataSetChanged has no visible effect here.
     */
    init {
        items?.let {
            this.items = it
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: BagItemNewViewHolder, position: Int) {
        BagItemNewViewHolder.bindCheckoutViewHolder(viewHolder, item = items[position], taxType = taxType, isTon = isTon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BagItemNewViewHolder {
        // Every row uses the single default view type and the bag item layout.
        return BagItemNewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_item, parent, false))
    }
}

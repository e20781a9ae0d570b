/*
 * Lists removed bag items as single TextView rows, each filled from a format string; updateData
 * replaces the list and redraws every row.
 */
package com.dranelix.android.base.ui.adapter.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.obrario.sdk.bag.model.RemovedItem

/** One row per item taken out of the bag: its part number and quantity. */
class RemovedItemsAdapter(private var items: List<RemovedItem>) : RecyclerView.Adapter<RemovedItemsAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun updateData(items: List<RemovedItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * The layout's root view must be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_removed_item, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The part number and the quantity are the format arguments, in that order.
        holder.text.text = holder.text.context.getString(R.string.bag_removed_item_row, item.partNumber, item.quantity)
    }

    override fun getItemCount() = items.size
}

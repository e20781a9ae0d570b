/*
 * Shows the bag's item count, using a singular string for exactly one item and a count format
 * otherwise.
 */
package com.dranelix.android.base.ui.viewtag.bag

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind

class BagTotalCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private const val ONE_ITEM = 1
    }

    private val bagTotalCount: TextView by bind(R.id.bag_total_count)

    /**
     * For a count of 1, the single-item string gets the literal 1. Any other value, including 0,
     * goes to the quantity format; for example, 3 formats it with 3.
     */
    fun onBind(count: Int): View = itemView.apply {
        bagTotalCount.text = if (count == ONE_ITEM) {
            String.format(context.getString(R.string.bag_single_item), 1)
        } else {
            String.format(context.getString(R.string.bag_order_quantity_count), count)
        }
    }
}

/*
 * Shows visual-search products in a RecyclerView, one row per product. Each row is bound by a
 * product view holder that also receives the click callback given at construction. The list starts
 * empty and is only filled through setItems.
 */
package com.dranelix.android.base.ui.adapter.visualsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.visualsearch.VisualSearchLadProductViewHolder
import com.dranelix.api.client.recommendation.pojo.VisualSearchProductLad

class VisualSearchLadAdapter(private val onEventClick: (VisualSearchProductLad) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var contentItems = listOf<VisualSearchProductLad>()

    override fun getItemCount() = contentItems.count()

    /**
     * The cast holds because onCreateViewHolder creates a product view holder for every view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VisualSearchLadProductViewHolder).bindViewHolder(
            contentItems[position],
            onEventClick
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = VisualSearchLadProductViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.viewtag_product_list_item,
            parent,
            false
        )
    )

    /**
     * Replaces the whole list by reference and redraws every row, without diffing old against new.
     */
    fun setItems(products: List<VisualSearchProductLad>) {
        this.contentItems = products
        notifyDataSetChanged()
    }
}

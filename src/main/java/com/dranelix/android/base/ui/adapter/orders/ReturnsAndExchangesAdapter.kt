/*
 * Shows a list of order numbers as tag rows. onCreateViewHolder inflates viewtag_tag_item into a
 * ReturnsAndExchangesTagViewHolder, and onBindViewHolder hands that holder the string at its
 * position.
 */
package com.dranelix.android.base.ui.adapter.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.orders.ReturnsAndExchangesTagViewHolder

class ReturnsAndExchangesAdapter(private val orderNumbers: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A position outside the list throws from list indexing.
     */
    fun getItem(position: Int): String {
        return orderNumbers[position]
    }

    override fun getItemCount(): Int {
        return orderNumbers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReturnsAndExchangesTagViewHolder).onBindOrder(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val thisView = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_tag_item, parent, false)
        return ReturnsAndExchangesTagViewHolder(thisView)
    }
}

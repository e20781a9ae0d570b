package com.dranelix.android.base.ui.viewtag.orders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R

/**
 * An order number of the returns and exchanges list, shown as a tag.
 */
class ReturnsAndExchangesTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val orderNumberTextView: TextView = itemView.findViewById(R.id.tag_item_text)!!

    fun onBindOrder(orderNumber: String) {
        orderNumberTextView.text = orderNumber
    }
}

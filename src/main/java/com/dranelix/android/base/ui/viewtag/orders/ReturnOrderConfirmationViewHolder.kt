package com.dranelix.android.base.ui.viewtag.orders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R

/** The head of the return confirmation: the number the return was registered under. */
class ReturnOrderConfirmationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val number: TextView = itemView.requireViewById(R.id.return_order_confirmation_number)

    fun onBind(returnOrderNumber: String): View {
        number.text = itemView.context.getString(R.string.return_order_confirmation_number, returnOrderNumber)
        return itemView
    }
}

/*
 * Binds the return row of an order. Its button reports the holder's adapter position to the
 * constructor callback, and its description shows the caller's return-period message.
 */
package com.dranelix.android.apps.ui.viewtag.orders

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.base.ui.view.BrandButton
import com.obrario.sdk.account.order.model.OrderDetails

class OrderReturnViewHolder(itemView: View, private val onReturnClick: (position: Int) -> (Unit)) : RecyclerView.ViewHolder(itemView) {
    fun bindViewHolder(order: OrderDetails?, returnPeriodMessage: String): View {
        with(itemView) {
            // The position is read when the button is clicked, not when the row is bound, so a row
            // that has moved reports its current slot.
            findViewById<BrandButton>(R.id.orderReturnButton)!!.setOnClickListener { onReturnClick(adapterPosition) }

            findViewById<TextView>(R.id.orderReturnDescription)!!.text = returnPeriodMessage
        }

        return itemView
    }
}

/*
 * Shows the confirmation delivery details: the delivery info line is always hidden, and the
 * ship-date line shows the display time of one time slot of the order's selected shipping method.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.BagUtils
import com.obrario.sdk.bag.model.OrderItem

class CheckoutConfirmationOrderDetailsInfoViewHolder(itemView:  View) : RecyclerView.ViewHolder(itemView) {

    private val deliveryInfoTextView: TextView by bind(R.id.checkout_confirmation_delivery_info_text_view)
    private val shipDateTextView: TextView by bind(R.id.checkout_confirmation_ship_date_text_view)

    fun onBind(orderItem: OrderItem?, timeslotIndex: Int? = null) = itemView.apply {
        deliveryInfoTextView.visibility = View.GONE
        // A null orderItem leaves the ship-date line as the previous bind of this holder left it.
        orderItem?.let {
            // The selected method is the one whose id equals shippingMethodId; with no match or no
            // available options there is no time slot.
            val shippingMethod = orderItem.shippingMethods.find { method ->
                method.id == orderItem.shippingMethodId
            }
            val availableOptions = shippingMethod?.availableOptions
            val timeSlot = if (availableOptions != null && shippingMethod != null) {
                // timeslotIndex defaults to 0; getOrNull turns an out-of-range index, such as 2
                // with two slots, into null, which hides the ship date.
                availableOptions.timeSlots
                        ?.getOrNull(timeslotIndex ?: 0)
            } else null
            if (orderItem.requestedShipDate != null) {
                timeSlot?.let {
                    val shipDate = BagUtils.getDisplayTimeSlot(timeSlot.time)
                    shipDateTextView.text = context.getString(R.string.checkout_confirmation_ship_date, shipDate)
                    shipDateTextView.visibility = View.VISIBLE
                } ?: run { shipDateTextView.visibility = View.GONE }
            } else {
                shipDateTextView.visibility = View.GONE
            }
        }
    }
}

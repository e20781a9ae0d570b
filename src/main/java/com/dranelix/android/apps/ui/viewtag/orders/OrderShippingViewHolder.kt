/*
 * Fills the shipping-address card; a null order or a missing shipping address leaves both text
 * views showing whatever they held before.
 */
package com.dranelix.android.apps.ui.viewtag.orders

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dranelix.android.apps.R
import com.obrario.sdk.account.order.model.OrderDetails

class OrderShippingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindViewHolder(order: OrderDetails?): View {
        with(itemView) {
            order?.shippingAddress?.let { address ->
                findViewById<TextView>(R.id.addressTitleTextView)!!.text = address.firstName + " " + address.lastName
                // Null and empty lines are dropped, and joinToString separates the rest with ", ",
                // so ["12 Main St", "", "Apt 4"] gives "12 Main St, Apt 4".
                val addressList = address.addressLine.filter { line ->
                    !line.isNullOrEmpty()
                }
                val addressTokenized = addressList.joinToString()
                // The second line reads, for example, "Lyon 69001, France".
                val addressText = addressTokenized + "\n" +
                        address.city + " " + address.zipCode + ", " + address.country
                findViewById<TextView>(R.id.addressDescriptionTextView)!!.text = addressText
            }
        }

        return itemView
    }
}

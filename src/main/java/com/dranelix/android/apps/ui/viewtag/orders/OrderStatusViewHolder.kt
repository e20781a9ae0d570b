/*
 * Fills an order's status card with the order ID, the total price with its item count, the status
 * text and the placed date. The price text comes from PriceNewFormatter applied to the grand
 * total, and the item count decides which of three string resources it goes into. A null order
 * leaves every view unchanged.
 */
package com.dranelix.android.apps.ui.viewtag.orders

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.utils.PriceNewFormatter
import com.dranelix.android.apps.utils.StringUtils
import com.obrario.sdk.account.order.model.OrderDetails

import java.text.SimpleDateFormat
import java.util.Locale

class OrderStatusViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * One formatter in the companion object is shared by every holder of this class. Its
         * locale is fixed when the companion is first initialised, so a later change to the
         * default locale is not picked up.
         */
        val dateFormatter = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
    }

    fun bindViewHolder(order: OrderDetails?): View {
        with(itemView) {
            order?.let {
                findViewById<TextView>(R.id.orderIdTextView).text = context.getString(R.string.orders_id, it.externalOrderID)
                val price = it.grandTotal?.let {
                    PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency), false)
                }

                // Zero items uses the plain price label and one item uses the singular label. Any
                // other count, including a negative one, uses the plural label with the count
                // passed as a string.
                if (it.itemsNumber == 0) {
                    findViewById<TextView>(R.id.orderPriceTextView).text = context.getString(R.string.orders_price, price)
                }
                else if (it.itemsNumber == 1) {
                    val singlePriceString = itemView.context.getString(R.string.orders_status_price_single)
                    // The label may or may not include a placeholder for the item count
                    val numberOfPlaceholders = StringUtils.hasPlaceholders(singlePriceString)
                    // hasPlaceholders returns a count. With two or more placeholders the label
                    // also receives the item count, which is always 1 on this branch; otherwise it
                    // receives only the price.
                    if (numberOfPlaceholders > 1) {
                        findViewById<TextView>(R.id.orderPriceTextView).text = String.format(singlePriceString, price, it.itemsNumber)
                    }
                    else {
                        findViewById<TextView>(R.id.orderPriceTextView).text = String.format(singlePriceString, price)
                    }
                }
                else {
                    findViewById<TextView>(R.id.orderPriceTextView).text = context.getString(R.string.orders_status_price_multiple, price, it.itemsNumber.toString())
                }

                findViewById<TextView>(R.id.orderStatusTextView).text = context.getString(R.string.orders_status, it.orderStatus)

                // Without a placed date, the date view keeps its previous text.
                it.placedDate?.let {
                    val formattedDate = dateFormatter.format(it)
                    findViewById<TextView>(R.id.orderDateTextView).text = formattedDate
                }
            }
        }

        return itemView
    }
}

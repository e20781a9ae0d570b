/*
 * Fills one order row with the order id, a price line, the status and the placed date, and
 * forwards taps to itemClick as the view plus its adapter position. The price line is hidden when
 * the order has no grand total or the amount is zero; otherwise its wording depends on the item
 * count. Dates are formatted with a formatter built once per holder from the current app language.
 */
package com.dranelix.android.apps.ui.viewtag.orders

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.utils.LanguageUtils
import com.dranelix.android.apps.utils.PriceNewFormatter
import com.dranelix.android.apps.utils.StringUtils
import com.obrario.sdk.account.order.model.Order

import java.text.SimpleDateFormat
import java.util.Locale

class OrderItemViewHolder(itemView: View?, val itemClick: (View, Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
    /**
     * Built in init from the current language's iso code and country, so a later language change
     * affects only holders created after it.
     */
    private val dateFormatter: SimpleDateFormat

    init {
        with(LanguageUtils.getInstance().currentLanguage) {
            dateFormatter = SimpleDateFormat("MMM d, yyyy", Locale(iso, languageCountry))
        }
    }

    /**
     * Returns itemView. A null order leaves every text as it was from the previous bind, and only
     * the click listener is refreshed.
     */
    fun bindViewHolder(order: Order?): View {
        with(itemView) {
            setOnClickListener {
                // adapterPosition is read when the click happens rather than at bind time, so it
                // follows items that have moved since.
                itemClick.invoke(itemView, adapterPosition)
            }

            order?.let {
                findViewById<TextView>(R.id.orderIdTextView).text = context.getString(R.string.orders_id, it.orderId)

                // The price line is shown only when a grand total exists and its amount is not
                // zero.
                if (it.grandTotal != null && (it.grandTotal == null || it.grandTotal?.amount != 0)) {
                    findViewById<TextView>(R.id.orderPriceTextView).visibility = View.VISIBLE
                    val formattedPrice = if (it.grandTotal != null) {
                        val price = it.grandTotal!!
                        PriceNewFormatter.formatPrice(price.amount, price.divisor,
                                PriceNewFormatter.getCurrency(price.currency), false)
                    } else {
                        null
                    }

                    // itemsNumber is a string. Null, empty or "0" falls back to the generic price
                    // text, "1" uses the single-item text, and any other count uses the
                    // multiple-item text with the count.
                    if (!it.itemsNumber.isNullOrEmpty() && Integer.parseInt(it.itemsNumber) != 0) {
                        if (Integer.parseInt(it.itemsNumber) == 1) {
                            val orderPriceLabel = context.getString(R.string.orders_price_single)
                            findViewById<TextView>(R.id.orderPriceTextView).text =
                                    if (StringUtils.hasPlaceholders(orderPriceLabel) > 1)
                                        String.format(orderPriceLabel, formattedPrice, it.itemsNumber)
                                    else
                                        String.format(orderPriceLabel, formattedPrice)
                        } else {
                            findViewById<TextView>(R.id.orderPriceTextView).text =
                                    context.getString(R.string.orders_price_multiple, formattedPrice, it.itemsNumber)
                        }
                    } else {
                        findViewById<TextView>(R.id.orderPriceTextView).text = context.getString(R.string.orders_price, formattedPrice)
                    }
                } else {
                    findViewById<TextView>(R.id.orderPriceTextView).visibility = View.GONE
                }

                findViewById<TextView>(R.id.orderStatusTextView).text = context.getString(R.string.orders_status, it.orderStatus)

                val placedDate = it.placedDate
                if (placedDate != null) {
                    findViewById<TextView>(R.id.orderDateTextView).text = dateFormatter.format(placedDate)
                } else {
                    // Cleared explicitly so that a recycled row does not keep the previous order's
                    // date.
                    findViewById<TextView>(R.id.orderDateTextView).text = null
                }
            }
        }

        return itemView
    }
}

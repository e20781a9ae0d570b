/*
 * Fills the order-summary rows from an order's money amounts, each formatted by PriceNewFormatter
 * from its amount, divisor and currency. Shipping is hidden only when its charge is null. The
 * duties, surcharge and savings rows are also hidden when their amount is zero. The grand total
 * supplies both the uppercased currency code in the title and the total row. Item total and total
 * have no visibility handling, so a null value leaves their previous text in place. Savings are
 * shown as an absolute value, with the currency symbol moved behind the number in right-to-left
 * layouts.
 */
package com.dranelix.android.apps.ui.viewtag.orders

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.utils.PriceNewFormatter
import com.obrario.sdk.account.order.model.OrderDetails

import kotlin.text.Regex

/**
 * Displays an order summary.
 */
class OrderSummaryViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
    fun bindViewHolder(order: OrderDetails?): View {
        with(itemView) {
            order?.run {
                grandTotal?.let {
                    // Only the currency code of the grand total's currency is used here;
                    // uppercasing turns a code such as "eur" into "EUR".
                    var currencyCode = PriceNewFormatter.getCurrency(it.currency).currencyCode
                    currencyCode = currencyCode.toUpperCase()
                    findViewById<TextView>(R.id.totalTitleTextView).text = context.getString(R.string.order_total, currencyCode)
                }
                totalProductPrice?.let {
                    findViewById<TextView>(R.id.itemTotalTextView).text = PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency), true)
                }
                // Visibility is set on every bind, so a null charge hides the row even though its
                // text is left over from an earlier bind.
                findViewById<TextView>(R.id.shippingTextView).visibility = if (totalShippingCharge == null) View.GONE else View.VISIBLE
                totalShippingCharge?.let {
                    findViewById<TextView>(R.id.shippingTextView).text = PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency), true)
                }
                grandTotal?.let {
                    findViewById<TextView>(R.id.totalTextView).text = PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency), true)
                }
                // A zero amount hides the row just as null does, yet the let below still writes
                // the formatted zero into the hidden view.
                findViewById<LinearLayout>(R.id.taxesDutiesContainer).visibility = if (shippingDuties == null || shippingDuties!!.amount == 0) View.GONE else View.VISIBLE
                shippingDuties?.let {
                    findViewById<TextView>(R.id.taxesDutiesTextView).text = PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency), true)
                }
                findViewById<LinearLayout>(R.id.paymentContainer).visibility = if (paymentMethodSurcharge == null || paymentMethodSurcharge!!.amount == 0) View.GONE else View.VISIBLE
                paymentMethodSurcharge?.let {
                    findViewById<TextView>(R.id.paymentMethodTextView).text = PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency), true)
                }
                findViewById<TextView>(R.id.amountSavedTextView).visibility = if (totalAdjustment == null || totalAdjustment!!.amount == 0) View.GONE else View.VISIBLE
                totalAdjustment?.let {
                    // Math.abs drops the sign, so an adjustment of -500 shows the same saving as
                    // one of 500.
                    var formattedPrice = PriceNewFormatter.formatPrice(Math.abs(it.amount),
                            it.divisor, PriceNewFormatter.getCurrency(it.currency), true)

                    val config = findViewById<TextView>(R.id.amountSavedTextView).resources.configuration
                    if (config.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        // Move the currency symbol after the number for right-to-left layouts
                        val pattern = "([^0-9.,]*)([0-9.,]+)(.*)"
                        val regex = Regex(pattern)
                        val result = regex.find(formattedPrice)
                        result?.apply {
                            if (result.groupValues.size > 1) {
                                formattedPrice = result.groupValues[2] + result.groupValues[1] + result.groupValues[3]
                            }
                        }
                    }

                    findViewById<TextView>(R.id.amountSavedTextView).text = context.getString(R.string.order_you_saved, formattedPrice)
                }
            }
        }

        return itemView
    }
}

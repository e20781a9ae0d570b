/*
 * Shows a line that includes a customer care number, and makes the number tappable so it is passed
 * to onCustomerCareClick. The line is visible only when gift cards are enabled and a number is
 * given, and otherwise it is hidden. The clickable range is found by searching the formatted text
 * for the number.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.ApplicationUtils

class PaymentMethodsInfoViewHolder(itemView: View,
                                   private val onCustomerCareClick: (String) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val paymentMethodsNoGiftCardsInfo: TextView by bind(R.id.payment_methods_info_no_gift_cards)

    fun onBind(customerCareNumber: String?) = itemView.apply {
            // Both the disabled-feature branch and the null-number branch set GONE, so a recycled
            // row never shows stale text.
            if (ApplicationUtils.enableGiftCards()) {
                customerCareNumber?.let {
                    paymentMethodsNoGiftCardsInfo.visibility = View.VISIBLE
                    // The number goes into the string resource's format placeholder.
                    val clickableText = String.format(context.getString(R.string.payment_methods_no_gift_cards), customerCareNumber)
                    val spannableStringBuilder = SpannableStringBuilder(clickableText)
                    spannableStringBuilder.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The callback receives the raw number string, not the full text.
                            onCustomerCareClick.invoke(customerCareNumber)
                        }
                    }, clickableText.indexOf(customerCareNumber), clickableText.indexOf(customerCareNumber) + customerCareNumber.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    paymentMethodsNoGiftCardsInfo.text = spannableStringBuilder
                    // Without LinkMovementMethod, taps would not reach the ClickableSpan.
                    paymentMethodsNoGiftCardsInfo.movementMethod = LinkMovementMethod.getInstance()
                } ?: run {
                    paymentMethodsNoGiftCardsInfo.visibility = View.GONE
                }
            } else {
                paymentMethodsNoGiftCardsInfo.visibility = View.GONE
            }
    }
}

package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.obrario.sdk.bag.model.PayEaseBankRedirectUrl

/** The "pay now" row of an order still to be paid: the button opens the payment page. */
class CheckoutPayNowViewHolder(
    itemView: View,
    private val onPayNowClick: (String, List<PayEaseBankRedirectUrl>?) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val payNowButton: View = itemView.requireViewById<View>(R.id.checkout_pay_now_button)

    /** Without a payment page the button does nothing. */
    fun onBind(redirectUrl: String?, payEaseBankRedirectUrls: List<PayEaseBankRedirectUrl>?) {
        payNowButton.setOnClickListener {
            redirectUrl?.let { onPayNowClick(it, payEaseBankRedirectUrls) }
        }
    }
}

/*
 * Binds a credit row for a payment instruction, but only for store credit. Such a row gets a fixed
 * title and description plus the formatted amount. Any other payment method leaves all three views
 * as an earlier bind left them.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.PriceNewFormatter
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod

class PaymentMethodCreditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val creditTitle: TextView by bind(R.id.checkout_credit_item_title)
    private val creditPrice: TextView by bind(R.id.checkout_credit_item_price)
    private val creditDescription: TextView by bind(R.id.checkout_credit_item_description)

    fun onBind(paymentInstruction: PaymentInstruction) = itemView.apply {
            // Other payment methods fall through to Unit and write nothing.
            when (paymentInstruction.paymentMethod) {
                PaymentMethod.STORE_CREDIT -> {
                    creditTitle.text = context.getString(R.string.account_details_store_credit_title)
                    creditDescription.text = context.getString(R.string.checkout_payment_details_store_credit_info)
                    // With a null amount, the price view keeps whatever text it already had.
                    paymentInstruction.amount?.let {
                        // The amount, divisor and currency code go to the formatter, with the code
                        // first resolved through getCurrency.
                        creditPrice.text = PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency))
                    }
                }
                else -> Unit
            }
    }
}

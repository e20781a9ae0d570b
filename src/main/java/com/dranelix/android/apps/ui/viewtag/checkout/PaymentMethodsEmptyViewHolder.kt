/*
 * Shows which credit-card brands are accepted in the empty payment-methods row. The six brand
 * icons are held as fields, and the companion's bindViewHolder walks the payment options and turns
 * on the icon for each recognised card type. It only ever makes icons visible.
 */
package com.dranelix.android.apps.ui.viewtag.checkout

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.PaymentType
import com.dranelix.android.base.ui.view.extensions.bind
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.PaymentInformation

class PaymentMethodsEmptyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {

    private val cardVisa by bind<ImageView>(R.id.payment_method_card_visa)
    private val cardMastercard by bind<ImageView>(R.id.payment_method_card_mastercard)
    private val cardMaestro by bind<ImageView>(R.id.payment_method_card_maestro)
    private val cardAmex by bind<ImageView>(R.id.payment_method_card_amex)
    private val cardJcb by bind<ImageView>(R.id.payment_method_card_jcb)
    private val cardDiscover by bind<ImageView>(R.id.payment_method_card_discover)

    companion object {

        fun bindViewHolder(viewHolder: PaymentMethodsEmptyViewHolder, paymentOptions: List<PaymentInformation>) {
            // Only credit-card options count. The first component of each card type is matched
            // ignoring case, so "visa" and "VISA" both show the Visa icon. Unknown types match no
            // branch and are ignored, and duplicates just set VISIBLE again. An empty list changes
            // nothing, so every icon keeps whatever visibility the layout or an earlier bind gave
            // it.
            paymentOptions.filter { PaymentMethod.CREDIT_CARD == it.paymentMethod }
                    .forEach { it.cardTypes.forEach { (type) ->
                        when {
                            PaymentType.VISA.type.equals(type, true) -> viewHolder.cardVisa.visibility = View.VISIBLE
                            PaymentType.MASTERCARD.type.equals(type, true) -> viewHolder.cardMastercard.visibility = View.VISIBLE
                            PaymentType.MAESTRO.type.equals(type, true) -> viewHolder.cardMaestro.visibility = View.VISIBLE
                            PaymentType.AMERICAN_EXPRESS.type.equals(type, true) -> viewHolder.cardAmex.visibility = View.VISIBLE
                            PaymentType.JCB.type.equals(type, true) -> viewHolder.cardJcb.visibility = View.VISIBLE
                            PaymentType.DISCOVER.type.equals(type, true) -> viewHolder.cardDiscover.visibility = View.VISIBLE
                        }
                    } }
        }
    }
}

/*
 * Shows one saved wallet card in the payment method list and marks whether it is the card chosen
 * for payment. bindViewHolder picks the icon from the card type, then fills number, expiry and
 * holder name from string resources using the card fields as format arguments. The radio state
 * comes from the optional PaymentInstruction.
 */
package com.dranelix.android.apps.ui.viewtag.checkout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.PaymentType
import com.dranelix.android.apps.ui.view.extensions.bind
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.wcs.wallet.model.WalletItem

/**
 * The nullable itemView is asserted with !!, so passing null throws when the holder is created.
 */
class PaymentMethodsCardViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    private val icon: ImageView by bind(R.id.payment_methods_card_item_icon)
    private val cardNumber: TextView by bind(R.id.payment_methods_card_item_number)
    private val cardExpiry: TextView by bind(R.id.payment_methods_card_item_expiry)
    private val cardName: TextView by bind(R.id.payment_methods_card_item_name)
    private val checkButton: RadioButton by bind(R.id.payment_methods_card_item_select)

    companion object {
        fun bindViewHolder(viewHolder: PaymentMethodsCardViewHolder, walletItem: WalletItem, paymentInstruction: PaymentInstruction?) {
            viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(viewHolder.icon.context, PaymentType.getPaymentTypeIcon(walletItem.card.type)))
            viewHolder.cardNumber.text = viewHolder.cardNumber.context.getString(R.string.checkout_payment_methods_number, walletItem.card.type, walletItem.card.lastFourDigits)
            viewHolder.cardExpiry.text = viewHolder.cardExpiry.context.getString(R.string.checkout_payment_methods_expiration_date, walletItem.card.expireMonth, walletItem.card.expireYear)
            viewHolder.cardName.text = viewHolder.cardName.context.getString(R.string.checkout_payment_methods_name, walletItem.cardHolder.firstName, walletItem.cardHolder.lastName)
            // The button is checked only when an instruction exists, its method is CREDIT_CARD and
            // its apiToken equals this item's cardToken. Every other case unchecks it, so a
            // recycled row never keeps a stale check.
            if (paymentInstruction != null && PaymentMethod.CREDIT_CARD == paymentInstruction.paymentMethod) {
                viewHolder.checkButton.isChecked = paymentInstruction.apiToken == walletItem.cardToken
            } else {
                viewHolder.checkButton.isChecked = false
            }
        }
    }

}

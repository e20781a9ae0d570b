/*
 * Binds one saved card from the wallet into a selectable row. The row shows a type icon, a short
 * card number, an optional cardholder name, an expiry line and a radio button. Binding is a static
 * method in the companion, which uses with(viewHolder) to reach the holder's private views. Each
 * expiry state sets both the enabled flag and the wrapper alpha. A recycled row therefore never
 * keeps the dimmed or disabled look of an earlier expired card.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.obrario.wcs.wallet.model.WalletItem

class PaymentMethodsCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val wrapper: View by bind(R.id.payment_methods_card_item_wrapper)
    private val icon: ImageView by bind(R.id.payment_methods_card_item_icon)
    private val cardNumber: TextView by bind(R.id.payment_methods_card_item_number)
    private val cardExpiry: TextView by bind(R.id.payment_methods_card_item_expiry)
    private val cardName: TextView by bind(R.id.payment_methods_card_item_name)
    private val checkButton: RadioButton by bind(R.id.payment_methods_card_item_select)

    companion object {
        // The caller passes in isSelected, so the selection state is kept outside the holder.
        fun bindViewHolder(viewHolder: PaymentMethodsCardViewHolder,
                           walletItem: WalletItem, isSelected: Boolean) = with(viewHolder)
        {
            // The icon is chosen from the card type through PaymentType.
            icon.setImageDrawable(ContextCompat.getDrawable(icon.context, PaymentType.Companion.getPaymentTypeIcon(walletItem.card.type)))
            cardNumber.text = cardNumber.context.getString(R.string.card_number_short, walletItem.card.lastFourDigits)

            // The name line is hidden only when both first and last names are null or empty. If
            // either is present, both names are passed to the format string.
            if (!walletItem.cardHolder.firstName.isNotNullOrEmpty() && !walletItem.cardHolder.lastName.isNotNullOrEmpty()) {
                cardName.visibility = View.GONE
            } else {
                cardName.text = cardName.context.getString(R.string.checkout_payment_details_name,
                        walletItem.cardHolder.firstName,
                        walletItem.cardHolder.lastName)
                cardName.visibility = View.VISIBLE
            }

            // The checks run in order: expired, then expiring soon, then normal. A card flagged as
            // both expired and expiring soon is shown as expired, made non-clickable and dimmed.
            if (walletItem.expired) {
                cardExpiry.text = StringUtils.fromHtml(cardExpiry.context.getString(R.string.card_expiry_date_expired,
                        walletItem.card.expireMonth,
                        walletItem.card.expireYear.substring(2)))
                itemView.isEnabled = false
                wrapper.alpha = ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent)
            } else if (walletItem.expiringSoon) {
                cardExpiry.text = StringUtils.fromHtml(cardExpiry.context.getString(R.string.card_expiry_date_expiring,
                        walletItem.card.expireMonth,
                        walletItem.card.expireYear.substring(2)))
                // Expiring-soon cards stay enabled and opaque; only the expiry string resource
                // differs.
                itemView.isEnabled = true
                wrapper.alpha = ApplicationUtils.getFloatFromResources(R.dimen.alpha_opaque)
            } else {
                cardExpiry.text = StringUtils.fromHtml(cardExpiry.context.getString(R.string.card_expiry_date,
                        walletItem.card.expireMonth,
                        walletItem.card.expireYear.substring(2)))
                itemView.isEnabled = true
                wrapper.alpha = ApplicationUtils.getFloatFromResources(R.dimen.alpha_opaque)
            }
            checkButton.isChecked = isSelected
            // The explicit Unit makes bindViewHolder return Unit rather than anything from the
            // with block.
            Unit
        }
    }

}

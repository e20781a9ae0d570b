/*
 * Binds one saved-card row and turns a tap into that card's PaymentOptionType for the listener.
 * Each bind sets name visibility, expiry text, enabled state, alpha, checked state and both click
 * listeners. Because of that, a recycled holder keeps nothing from the card it showed before.
 */
package com.dranelix.android.base.ui.checkout.paymentmethods.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagPaymentMethodsCardItemBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentMethodsCardItem
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionType
import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.dranelix.android.base.utils.StringUtils

/**
 * A saved card: brand icon, last digits, holder and expiry. An expired card is dimmed and can't be
 * picked; tapping another one reports its option.
 */
class PaymentMethodsCardViewHolder(
    private val binding: ViewtagPaymentMethodsCardItemBinding,
    private val handler: ViewHolderListener<PaymentOptionType>?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PaymentMethodsCardItem) = with(binding) {
        val walletItem = item.paymentOption.cardDetails
        val context = root.context
        paymentMethodsCardItemIcon.setImageDrawable(ContextCompat.getDrawable(context, PaymentType.getPaymentTypeIcon(walletItem.card.type)))
        paymentMethodsCardItemNumber.text = context.getString(R.string.card_number_short, walletItem.card.lastFourDigits)
        val holder = walletItem.cardHolder
        // The name line is hidden only when both names are empty. If just one name is present, the
        // format still gets both, the empty one included.
        if (holder.firstName.isEmpty() && holder.lastName.isEmpty()) {
            paymentMethodsCardItemName.visibility = View.GONE
        } else {
            paymentMethodsCardItemName.text = context.getString(R.string.checkout_payment_details_name, holder.firstName, holder.lastName)
            paymentMethodsCardItemName.visibility = View.VISIBLE
        }
        // Expired is checked first, so a card flagged both expired and expiring soon shows the
        // expired text.
        val expiryFormat = when {
            walletItem.expired -> R.string.card_expiry_date_expired
            walletItem.expiringSoon -> R.string.card_expiry_date_expiring
            else -> R.string.card_expiry_date
        }
        // takeLast(2) keeps the year's last two characters: "2027" gives "27", and a shorter year
        // is passed whole. The formatted string is parsed as HTML, so the formats may carry
        // markup.
        paymentMethodsCardItemExpiry.text = StringUtils.fromHtml(
            context.getString(expiryFormat, walletItem.card.expireMonth, walletItem.card.expireYear.takeLast(2))
        )
        // Disabling the root does not cover the select button, which has its own listener. So
        // onPick checks expiry again below.
        root.isEnabled = !walletItem.expired
        paymentMethodsCardItemWrapper.alpha = if (walletItem.expired) EXPIRED_ALPHA else 1f
        paymentMethodsCardItemSelect.isChecked = item.isSelected
        // The same listener goes on the row and the select button, so either reports the pick.
        // With a null handler, taps do nothing.
        val onPick = View.OnClickListener {
            if (!walletItem.expired) handler?.handle(item.paymentOption)
        }
        root.setOnClickListener(onPick)
        paymentMethodsCardItemSelect.setOnClickListener(onPick)
    }

    private companion object {
        const val EXPIRED_ALPHA = 0.5f
    }
}

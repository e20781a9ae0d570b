/*
 * Binds a non-card payment row: its icon, the bag's description and its checked state. Any tap on
 * the row or its select button reports the row's paymentOption to the handler, with no expiry or
 * other check.
 */
package com.dranelix.android.base.ui.checkout.paymentmethods.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagPaymentMethodsOtherItemBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentMethodsOtherItem
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionType
import com.dranelix.android.base.ui.model.pojo.PaymentType

/** A payment method other than a card: its icon and the bag's description; a tap picks it. */
class PaymentMethodsOtherViewHolder(
    private val binding: ViewtagPaymentMethodsOtherItemBinding,
    private val handler: ViewHolderListener<PaymentOptionType>?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PaymentMethodsOtherItem) = with(binding) {
        // The icon comes from the payment method's own method value.
        val method = item.paymentInformation.paymentMethod.method
        paymentMethodsOtherItemIcon.setImageDrawable(ContextCompat.getDrawable(root.context, PaymentType.getPaymentTypeIcon(method)))
        paymentMethodsOtherItemText.text = item.paymentInformation.description
        paymentMethodsOtherItemSelect.isChecked = item.isSelected
        // The listeners are replaced on each bind, so a recycled holder reports the item it
        // currently shows.
        val onPick = View.OnClickListener { handler?.handle(item.paymentOption) }
        root.setOnClickListener(onPick)
        paymentMethodsOtherItemSelect.setOnClickListener(onPick)
    }
}

/*
 * A list row for a saved card. It builds and binds its own PaymentMethodsCardViewHolder, is
 * matched across lists by card token, and changes selection by copying itself.
 */
package com.dranelix.android.base.ui.checkout.paymentmethods.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagPaymentMethodsCardItemBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.checkout.paymentmethods.viewholder.PaymentMethodsCardViewHolder

/** A saved card. */
data class PaymentMethodsCardItem(
    override val paymentOption: PaymentOptionCard,
    override val isSelected: Boolean
) : PaymentMethodsListItem {

    /**
     * Identity is the card token alone, so a row whose selection changed still counts as the same
     * row.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean =
        newItem is PaymentMethodsCardItem && newItem.paymentOption.cardDetails.cardToken == paymentOption.cardDetails.cardToken

    override fun getViewType(): Int = VIEW_TYPE

    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<PaymentOptionType>?): RecyclerView.ViewHolder =
        PaymentMethodsCardViewHolder(
            ViewtagPaymentMethodsCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            handler
        )

    /**
     * The cast throws if this item is bound to another holder type; the view type keeps item and
     * holder matched.
     */
    override fun bind(holder: RecyclerView.ViewHolder) {
        (holder as PaymentMethodsCardViewHolder).bind(this)
    }

    /**
     * The copy keeps the same payment option and changes only the flag.
     */
    override fun withSelection(isSelected: Boolean) = copy(isSelected = isSelected)

    companion object {
        // Returned by getViewType; the adapter passes view types to getItemType when it creates
        // holders.
        const val VIEW_TYPE = 1
    }
}

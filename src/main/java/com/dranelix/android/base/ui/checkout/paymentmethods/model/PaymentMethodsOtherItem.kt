/*
 * A non-card payment row for the payment methods list. The row is matched across list updates by
 * its bag payment method, and it inflates and binds a PaymentMethodsOtherViewHolder itself.
 * Selection is part of the immutable item, so a selection change makes a new copy of the row.
 */
package com.dranelix.android.base.ui.checkout.paymentmethods.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagPaymentMethodsOtherItemBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.checkout.paymentmethods.viewholder.PaymentMethodsOtherViewHolder
import com.obrario.sdk.bag.model.PaymentInformation

/** A payment method other than a saved card (PayPal, cash on delivery...), as the bag describes it. */
data class PaymentMethodsOtherItem(
    val paymentInformation: PaymentInformation,
    override val paymentOption: PaymentOptionType,
    override val isSelected: Boolean
) : PaymentMethodsListItem {

    /**
     * Identity ignores selection, so a row whose selection changed counts as the same row with
     * changed contents. Contents are compared with the data class equals.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean =
        newItem is PaymentMethodsOtherItem && newItem.paymentInformation.paymentMethod == paymentInformation.paymentMethod

    /**
     * The adapter pairs this with createViewHolder. The value must differ from every other row
     * kind in the same list.
     */
    override fun getViewType(): Int = VIEW_TYPE

    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<PaymentOptionType>?): RecyclerView.ViewHolder =
        PaymentMethodsOtherViewHolder(
            ViewtagPaymentMethodsOtherItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            handler
        )

    /**
     * The cast holds only for a holder created for this view type. Any other holder throws
     * ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder) {
        (holder as PaymentMethodsOtherViewHolder).bind(this)
    }

    override fun withSelection(isSelected: Boolean) = copy(isSelected = isSelected)

    companion object {
        const val VIEW_TYPE = 2
    }
}

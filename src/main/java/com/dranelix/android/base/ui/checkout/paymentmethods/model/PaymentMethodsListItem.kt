package com.dranelix.android.base.ui.checkout.paymentmethods.model

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener

/**
 * A row of the payment methods list: one option to pay with, selected or not. Each kind makes and
 * binds its own view holder.
 */
interface PaymentMethodsListItem : ListItem {

    val paymentOption: PaymentOptionType

    val isSelected: Boolean

    fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<PaymentOptionType>?): RecyclerView.ViewHolder

    fun bind(holder: RecyclerView.ViewHolder)

    /** The same row with the selection given. */
    fun withSelection(isSelected: Boolean): PaymentMethodsListItem

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}

/*
 * Defines the single completion row of the order confirmation list. It carries no data and builds
 * its view holder from the checkout finish layout, bound to the section listener.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ViewtagCheckoutFinishItemBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.viewholder.CheckoutOrderConfirmationCompleteViewHolder

object CheckoutOrderConfirmationComplete :
    CheckoutOrderConfirmationListItem,
    ViewHolderHandlerActions<CheckoutOrderConfirmationCompleteViewHolder, ViewGroup, ViewHolderListener<CheckoutOrderConfirmationSectionEvents>> {

    override val sectionViewType: CheckoutOrderConfirmationSectionViewType = CheckoutOrderConfirmationSectionViewType.CheckoutOrderConfirmationComplete

    /**
     * Because this is an object there is only one instance, so both diff checks are true only when
     * the new item is this same object.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM) = this == newItem
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) = this == newItem

    /**
     * The view is inflated without being attached to parent, because the RecyclerView adds it
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<CheckoutOrderConfirmationSectionEvents>) =
        CheckoutOrderConfirmationCompleteViewHolder(
            ViewtagCheckoutFinishItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            handler
        )
}

/*
 * Holds the redirect URL and bank redirect list for the pay-now row of the order confirmation
 * list. It tags the row with its section view type and builds its view holder from the pay-now
 * layout, bound to the section listener.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ViewtagCheckoutPayNowItemBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.viewholder.CheckoutOrderConfirmationExternalPaymentViewHolder
import com.obrario.sdk.bag.model.PayEaseBankRedirectUrl

data class CheckoutOrderConfirmationExternalPayment(
    val redirectUrl: String,
    val payEaseBankRedirectUrls: List<PayEaseBankRedirectUrl>,
) :
    CheckoutOrderConfirmationListItem,
    ViewHolderHandlerActions<CheckoutOrderConfirmationExternalPaymentViewHolder, ViewGroup, ViewHolderListener<CheckoutOrderConfirmationSectionEvents>> {

    override val sectionViewType: CheckoutOrderConfirmationSectionViewType = CheckoutOrderConfirmationSectionViewType.CheckoutOrderConfirmationExternalPayment

    /**
     * Both checks use data class equality over redirectUrl and payEaseBankRedirectUrls. So a new
     * redirect URL makes the row count as a different item, not as the same item with new
     * contents.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM) = this == newItem
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) = this == newItem

    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<CheckoutOrderConfirmationSectionEvents>) =
        CheckoutOrderConfirmationExternalPaymentViewHolder(
            ViewtagCheckoutPayNowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            handler
        )
}

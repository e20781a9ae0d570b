package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

import com.dranelix.android.base.ui.base.model.ListItem

/** The offer to a guest to register, with the email the order was placed with, if known. */
data class CheckoutOrderConfirmationRegister(val email: String?) : CheckoutOrderConfirmationListItem {

    override val sectionViewType: CheckoutOrderConfirmationSectionViewType =
        CheckoutOrderConfirmationSectionViewType.CheckoutOrderConfirmationRegister

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) = newItem is CheckoutOrderConfirmationRegister

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM) = this == newItem
}

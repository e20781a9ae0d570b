package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

import com.dranelix.android.base.ui.base.model.ListItem

/** The invitation to rate the order experience (the NPS survey); it carries no data of its own. */
class CheckoutOrderConfirmationNps : CheckoutOrderConfirmationListItem {

    override val sectionViewType: CheckoutOrderConfirmationSectionViewType =
        CheckoutOrderConfirmationSectionViewType.CheckoutOrderConfirmationNps

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) = newItem is CheckoutOrderConfirmationNps

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM) = newItem is CheckoutOrderConfirmationNps
}

package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

import com.dranelix.android.base.ui.base.model.ListItem

/**
 * The row telling that the order ships in considered packaging; its text depends on whether the
 * app is in English.
 */
data class CheckoutOrderConfirmationConsideredPackaging(
    val isCurrentLanguageEN: Boolean
) : CheckoutOrderConfirmationListItem {

    override val sectionViewType: CheckoutOrderConfirmationSectionViewType =
        CheckoutOrderConfirmationSectionViewType.CheckoutOrderConfirmationConsideredPackaging

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) = newItem is CheckoutOrderConfirmationConsideredPackaging

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM) = this == newItem
}

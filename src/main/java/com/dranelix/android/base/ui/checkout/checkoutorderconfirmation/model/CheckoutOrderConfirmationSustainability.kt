/*
 * Wraps one sustainability message as a row of the order confirmation.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.domain.checkout.model.SustainabilityItem

/** A sustainability message under the order. */
data class CheckoutOrderConfirmationSustainability(
    val item: SustainabilityItem
) : CheckoutOrderConfirmationListItem {

    override val sectionViewType: CheckoutOrderConfirmationSectionViewType =
        CheckoutOrderConfirmationSectionViewType.CheckoutOrderConfirmationSustainability

    /**
     * Rows are matched by the message's title, so two messages with equal titles look like the
     * same row; full equality then decides whether the contents changed.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) =
        newItem is CheckoutOrderConfirmationSustainability && newItem.item.title == item.title

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM) = this == newItem
}

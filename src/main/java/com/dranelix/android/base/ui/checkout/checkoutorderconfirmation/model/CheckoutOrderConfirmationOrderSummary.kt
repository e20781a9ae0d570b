/*
 * Holds the totals row: the bag behind the totals, the order id that identifies the row, and the
 * locale used to format prices.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.obrario.sdk.bag.model.Bag
import java.util.Locale

/** The totals of the order, in the locale its prices are shown in. */
data class CheckoutOrderConfirmationOrderSummary(
    val orderId: String,
    val bag: Bag,
    val locale: Locale
) : CheckoutOrderConfirmationListItem {

    override val sectionViewType: CheckoutOrderConfirmationSectionViewType =
        CheckoutOrderConfirmationSectionViewType.CheckoutOrderConfirmationOrderSummary

    /**
     * Matched by order id alone; a different bag or locale under the same id counts only as
     * changed contents, through data class equality.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) =
        newItem is CheckoutOrderConfirmationOrderSummary && newItem.orderId == orderId

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM) = this == newItem
}

package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

import com.dranelix.android.base.ui.base.model.ListItem

/**
 * A row of the order confirmation list, of the section its view type names.
 */
interface CheckoutOrderConfirmationListItem : ListItem {
    val sectionViewType: CheckoutOrderConfirmationSectionViewType
}

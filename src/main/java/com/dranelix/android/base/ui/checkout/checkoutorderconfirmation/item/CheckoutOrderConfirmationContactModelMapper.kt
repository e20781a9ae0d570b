/*
 * Builds the order confirmation's contact row, or no row at all when either the email or the name
 * is null or empty.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationContact

class CheckoutOrderConfirmationContactModelMapper {

    /** A contact row only when both values are there. */
    fun get(contactEmail: String?, contactName: String?): CheckoutOrderConfirmationContact? =
        if (!contactEmail.isNullOrEmpty() && !contactName.isNullOrEmpty()) {
            // The checks above smart-cast both values to non-null here.
            CheckoutOrderConfirmationContact(contactEmail, contactName)
        } else {
            null
        }
}

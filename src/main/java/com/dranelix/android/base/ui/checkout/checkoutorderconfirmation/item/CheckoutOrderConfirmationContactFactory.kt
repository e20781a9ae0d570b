/*
 * Forwards the optional contact email and name to the contact mapper; a null result leaves the
 * contact section out of the confirmation list.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationContact

class CheckoutOrderConfirmationContactFactory(
        private val mapper: CheckoutOrderConfirmationContactModelMapper
) {

    fun create(contactEmail: String?, contactName: String?): CheckoutOrderConfirmationContact? =
            mapper.get(contactEmail, contactName)
}

package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationRegister

class CheckoutOrderConfirmationRegisterFactory {

    /** Only an order placed by someone not registered (the bag's user status) offers registering. */
    fun create(userStatus: String?, email: String?): CheckoutOrderConfirmationRegister? =
        if (userStatus != REGISTERED_USER) CheckoutOrderConfirmationRegister(email) else null

    private companion object {
        const val REGISTERED_USER = "REGISTERED"
    }
}

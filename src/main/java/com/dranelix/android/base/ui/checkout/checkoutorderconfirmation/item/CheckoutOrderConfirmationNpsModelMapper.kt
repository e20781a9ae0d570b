/*
 * Makes the survey row of the order confirmation, a fresh instance on each call.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationNps

class CheckoutOrderConfirmationNpsModelMapper {

    fun get() = CheckoutOrderConfirmationNps()
}

/*
 * Passes the bag's nullable payment instructions straight to the billing mapper and returns its
 * result unchanged, so a null billing item leaves that section out.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationBilling
import com.obrario.sdk.account.order.model.PaymentInstruction

class CheckoutOrderConfirmationBillingFactory(
        private val mapper: CheckoutOrderConfirmationBillingModelMapper
) {

    fun create(paymentInstructions: List<PaymentInstruction>?): CheckoutOrderConfirmationBilling? =
            mapper.get(paymentInstructions)
}

package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationBilling
import com.obrario.sdk.account.order.model.PaymentInstruction

class CheckoutOrderConfirmationBillingModelMapper {

    /** A billing row only when the first payment instruction carries a billing address. */
    fun get(paymentInstructions: List<PaymentInstruction>?): CheckoutOrderConfirmationBilling? =
        paymentInstructions?.takeIf { it.firstOrNull()?.billingAddress != null }
            ?.let { CheckoutOrderConfirmationBilling(it) }
}

/*
 * Wraps the redirect URL and bank redirect list unchanged into a
 * CheckoutOrderConfirmationExternalPayment, with no checks, so empty values pass through as they
 * are.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationExternalPayment
import com.obrario.sdk.bag.model.PayEaseBankRedirectUrl

class CheckoutOrderConfirmationExternalPaymentModelMapper {
    fun get(redirectUrl: String, payEaseBankRedirectUrls: List<PayEaseBankRedirectUrl>): CheckoutOrderConfirmationExternalPayment {
        return CheckoutOrderConfirmationExternalPayment(redirectUrl, payEaseBankRedirectUrls)
    }
}

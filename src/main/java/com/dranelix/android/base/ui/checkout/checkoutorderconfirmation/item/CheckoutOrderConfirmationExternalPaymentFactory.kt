/*
 * Builds the external-payment confirmation item by passing the redirect URL and bank redirect list
 * straight to the injected mapper, adding no logic of its own.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import javax.inject.Inject
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationExternalPayment
import com.obrario.sdk.bag.model.PayEaseBankRedirectUrl

class CheckoutOrderConfirmationExternalPaymentFactory @Inject constructor(private val mapper: CheckoutOrderConfirmationExternalPaymentModelMapper) {
    fun create(redirectUrl: String, payEaseBankRedirectUrls: List<PayEaseBankRedirectUrl>): CheckoutOrderConfirmationExternalPayment = mapper.get(redirectUrl, payEaseBankRedirectUrls)
}

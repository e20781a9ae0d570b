package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

import com.obrario.sdk.bag.model.PayEaseBankRedirectUrl

/**
 * What a row of the order confirmation reports back to the screen.
 */
sealed class CheckoutOrderConfirmationSectionEvents

/** The customer is done with the confirmation. */
object CloseOrderConfirmation : CheckoutOrderConfirmationSectionEvents()

/** The order still needs paying with the external provider at one of these addresses. */
data class PayNowClicked(
    val redirectUrl: String,
    val payEaseBankRedirectUrls: List<PayEaseBankRedirectUrl>
) : CheckoutOrderConfirmationSectionEvents()

package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

import com.obrario.sdk.bag.model.PayEaseBankRedirectUrl

/** The order still needs paying with the external provider at one of these addresses. */
data class PayNowClicked(
    val redirectUrl: String,
    val payEaseBankRedirectUrls: List<PayEaseBankRedirectUrl>
) : CheckoutOrderConfirmationSectionEvents()

/*
 * Builds the info row of the order confirmation from a checkout. It carries the order number, the
 * email identifying the confirmation, whether an external payment is still required, and the
 * payment redirect URLs. A missing order number or redirect URL becomes an empty string rather
 * than null.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationInfo
import com.dranelix.android.base.utils.ConfigurationMessage
import com.dranelix.domain.checkout.extensions.CheckoutExtensions
import com.obrario.sdk.bag.model.Checkout
import com.obrario.wcs.user.model.User

class CheckoutOrderConfirmationInfoModelMapper {

    fun get(checkout: Checkout, user: User? = null, lastEmailUsedToSignIn: String?, configurationMessage: ConfigurationMessage?): CheckoutOrderConfirmationInfo {

        // A missing user and a user with a null email both give an empty string here, which sends
        // orderConfirmationId into the fallback below.
        val customerEmail = user?.email ?: ""
        val isExternalPaymentRequired = CheckoutExtensions.isExternalPaymentRequired(checkout)
        val orderNumber = checkout.bag?.orderNumber ?: ""
        // Without a user email, fall back to the shipping email, then to the last sign-in email
        val orderConfirmationId = if (customerEmail.isEmpty()) (CheckoutExtensions.getShippingInfoEmail(checkout) ?: lastEmailUsedToSignIn)
                else customerEmail
        val redirectUrl = checkout.redirectUrl ?: ""
        return CheckoutOrderConfirmationInfo(orderNumber, orderConfirmationId, configurationMessage, isExternalPaymentRequired, redirectUrl, checkout.payEaseBankRedirectUrls)
    }
}

/*
 * Hands the checkout, optional user, last sign-in email and configuration message to the info
 * mapper. Its return type is non-null, which is why the confirmation list always starts with an
 * info row.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationInfo
import com.dranelix.android.base.utils.ConfigurationMessage
import com.obrario.sdk.bag.model.Checkout
import com.obrario.wcs.user.model.User

class CheckoutOrderConfirmationInfoFactory(private val mapper: CheckoutOrderConfirmationInfoModelMapper) {

    fun create(checkout: Checkout, user: User? = null, lastEmailUsedToSignIn: String?, configurationMessage: ConfigurationMessage?): CheckoutOrderConfirmationInfo = mapper.get(checkout, user, lastEmailUsedToSignIn, configurationMessage)
}

package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationSustainability
import com.dranelix.domain.checkout.model.SustainabilityItem

class CheckoutOrderConfirmationSustainabilityItemFactory {

    /** One row per message, only for a customer enrolled in the sustainability programme. */
    fun create(isUserEnrollToSustainability: Boolean, items: List<SustainabilityItem>?): List<CheckoutOrderConfirmationSustainability>? =
        if (isUserEnrollToSustainability) items?.map { CheckoutOrderConfirmationSustainability(it) } else null
}

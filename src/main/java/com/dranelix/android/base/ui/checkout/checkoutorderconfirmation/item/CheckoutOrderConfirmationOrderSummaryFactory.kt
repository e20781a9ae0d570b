package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationOrderSummary
import com.obrario.sdk.bag.model.Bag
import java.util.Locale

class CheckoutOrderConfirmationOrderSummaryFactory {

    /** The totals of the bag, in the language of the country given; no row without a bag. */
    fun create(orderId: String, countryIso: String, languageIso: String, bag: Bag?): CheckoutOrderConfirmationOrderSummary? =
        bag?.let { CheckoutOrderConfirmationOrderSummary(orderId, it, Locale(languageIso, countryIso)) }
}

package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationOrderItem
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.TaxType
import java.util.Locale

class CheckoutOrderConfirmationOrderItemModelMapper {

    /** The row of one order line; its prices are shown in the language of the country given. */
    fun get(orderItem: OrderItem, countryIso: String, languageIso: String, taxType: TaxType?): CheckoutOrderConfirmationOrderItem =
        CheckoutOrderConfirmationOrderItem(orderItem, taxType, Locale(languageIso, countryIso))
}

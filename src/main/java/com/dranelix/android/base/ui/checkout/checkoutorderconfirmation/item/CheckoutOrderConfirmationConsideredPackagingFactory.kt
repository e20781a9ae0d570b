/*
 * Passes the order's nullable shipping method to the considered-packaging mapper and returns its
 * result unchanged, so a null result leaves that section out.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationConsideredPackaging
import com.obrario.sdk.shippingdetails.model.ShippingMethod

class CheckoutOrderConfirmationConsideredPackagingFactory(
        private val mapper: CheckoutOrderConfirmationConsideredPackagingModelMapper
) {

    fun create(shippingMethod: ShippingMethod?): CheckoutOrderConfirmationConsideredPackaging? =
        mapper.get(shippingMethod)
}

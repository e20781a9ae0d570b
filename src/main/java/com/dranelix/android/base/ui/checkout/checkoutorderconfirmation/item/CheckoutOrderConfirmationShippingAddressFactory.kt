/*
 * Wraps a shipping address in its order confirmation row; a null address gives null, so the row is
 * left out.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationShippingAddress
import com.obrario.sdk.account.address.model.Address

class CheckoutOrderConfirmationShippingAddressFactory {

    /** No row without a shipping address. */
    fun create(address: Address?): CheckoutOrderConfirmationShippingAddress? =
        address?.let { CheckoutOrderConfirmationShippingAddress(it) }
}

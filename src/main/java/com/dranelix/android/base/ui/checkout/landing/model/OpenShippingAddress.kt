/*
 * Checkout event with the address list and nullable current and billing addresses.
 */
package com.dranelix.android.base.ui.checkout.landing.model

import com.obrario.sdk.account.address.model.Address

data class OpenShippingAddress(
    val addresses: List<Address>,
    val currentAddress: Address?,
    val billingAddress: Address?,
) : CheckoutEvents

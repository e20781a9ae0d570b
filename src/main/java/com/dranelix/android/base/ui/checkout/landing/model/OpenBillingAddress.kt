/*
 * Checkout event with all addresses, plus nullable billing and preferred ones.
 */
package com.dranelix.android.base.ui.checkout.landing.model

import com.obrario.sdk.account.address.model.Address

data class OpenBillingAddress(
    val addressList: List<Address>,
    val billingAddress: Address?,
    val preferredAddress: Address?,
) : CheckoutEvents

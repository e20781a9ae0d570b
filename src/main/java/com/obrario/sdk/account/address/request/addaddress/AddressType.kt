package com.obrario.sdk.account.address.request.addaddress

/** What an address is for. */
enum class AddressType {
    SHIPPING,
    BILLING,
    SHIPPING_AND_BILLING
}

package com.dranelix.domain.account.addressbook.extensions

import com.obrario.sdk.account.address.model.Address

/** Whether the address can't be used at checkout: it is not in the country the order ships to. */
fun Address.isCurrentAddressInvalid(currentCountry: String?): Boolean =
    currentCountry.isNullOrEmpty() || !country.equals(currentCountry, ignoreCase = true)

/** The saved addresses a billing address may be chosen from: all, or those in [limitingCountry]. */
fun List<Address>?.getValidBillingAddresses(limitingCountry: String?): List<Address> =
    orEmpty().filter { limitingCountry == null || !it.isCurrentAddressInvalid(limitingCountry) }

/** The shipping address, offered as the preferred billing address. */
fun Address.getShippingAddressForBilling(): Address? = this

/** The address rules in the form the checkout screens call them. */
object AddressExtensions {

    /** The saved addresses in the country the order ships to. */
    fun getValidShippingAddresses(addresses: List<Address>?, currentCountry: String?): List<Address> =
        addresses.orEmpty().filterNot { it.isCurrentAddressInvalid(currentCountry) }

    fun isCurrentAddressInvalid(address: Address, currentCountry: String?): Boolean =
        address.isCurrentAddressInvalid(currentCountry)
}

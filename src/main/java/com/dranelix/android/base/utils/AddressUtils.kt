package com.dranelix.android.base.utils

import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.shippingdetails.model.ShippingMethod
import java.util.Locale

/** Addresses and shipping methods as the checkout shows them, one part a line. */
object AddressUtils {

    private const val NEW_LINE = "\n"

    /** A method type such as "EXPRESS_DELIVERY" as "Express delivery". */
    @JvmStatic
    fun formatShippingMethodType(type: String): String =
        type.replace('_', ' ').trim().lowercase(Locale.getDefault())
            .replaceFirstChar { it.titlecase(Locale.getDefault()) }

    /** The method's name (its type when it has none), then its description when it has one. */
    @JvmStatic
    fun generateShippingMethod(method: ShippingMethod?): String {
        method ?: return ""
        val name = method.name.ifBlank { formatShippingMethodType(method.type) }
        return listOfNotNull(name, method.description?.takeIf { it.isNotBlank() }).joinToString(NEW_LINE)
    }

    /** Name, street lines, city with state and post code, and country, one a line. */
    @JvmStatic
    fun generateAddress(address: Address?): String {
        address ?: return ""
        val name = listOf(address.firstName, address.lastName).filter { it.isNotBlank() }.joinToString(" ")
        val town = listOfNotNull(address.city, address.state, address.zipCode).filter { it.isNotBlank() }.joinToString(", ")
        return (listOf(name) + address.addressLine + listOf(town, address.country))
            .filter { it.isNotBlank() }
            .joinToString(NEW_LINE)
    }

    /** The payment method's text followed by its billing address. */
    @JvmStatic
    fun generatePaymentMethod(paymentMethod: String, address: Address?): String =
        listOf(paymentMethod, generateAddress(address)).filter { it.isNotBlank() }.joinToString(NEW_LINE)
}

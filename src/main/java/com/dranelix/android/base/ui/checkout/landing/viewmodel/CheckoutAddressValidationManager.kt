package com.dranelix.android.base.ui.checkout.landing.viewmodel

import com.dranelix.android.base.R
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.resources.StringResource
import com.obrario.configuration.addressvalidation.pojo.AddressField
import com.obrario.configuration.addressvalidation.pojo.AddressFieldType
import com.obrario.configuration.addressvalidation.pojo.CountryAddressFields
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.address.request.addaddress.AddressType
import javax.inject.Inject

/**
 * Checks a bag's address against its country's field rules: a mandatory field must be filled, and
 * a filled one must keep the length bounds and match the pattern. A country without rules passes.
 */
class CheckoutAddressValidationManager @Inject constructor() {

    /** The error to show for an address that breaks a rule, or null when it keeps them all. */
    fun validate(addressType: AddressType, address: Address, addressValidation: List<CountryAddressFields>): ApiError? {
        val fields = addressValidation.firstOrNull { it.countryIso.equals(address.country, ignoreCase = true) }?.fields.orEmpty()
        if (fields.all { isValid(it, address.valueOf(it.type)) }) return null
        val message = if (addressType == AddressType.BILLING) R.string.checkout_invalid_billing_address else R.string.checkout_invalid_shipping_address
        return ApiError(StringResource.fromId(message), ApiErrorType.UNSPECIFIED)
    }

    private fun isValid(field: AddressField, value: String?): Boolean {
        if (value.isNullOrBlank()) return !field.mandatory
        return (field.minLength == null || value.length >= field.minLength) &&
            (field.maxLength == null || value.length <= field.maxLength) &&
            (field.regex == null || field.regex.matcher(value).matches())
    }

    private fun Address.valueOf(type: AddressFieldType?): String? = when (type) {
        AddressFieldType.PERSON_TITLE -> personTitle
        AddressFieldType.FIRST_NAME -> firstName
        AddressFieldType.LAST_NAME -> lastName
        AddressFieldType.ADDRESS_LINE_1 -> addressLine.getOrNull(0)
        AddressFieldType.ADDRESS_LINE_2 -> addressLine.getOrNull(1)
        AddressFieldType.CITY -> city
        AddressFieldType.PROVINCE -> state
        AddressFieldType.ZIP -> zipCode
        AddressFieldType.PHONE -> phone1
        null -> null
    }
}

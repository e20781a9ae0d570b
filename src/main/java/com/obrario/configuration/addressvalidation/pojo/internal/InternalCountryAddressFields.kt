package com.obrario.configuration.addressvalidation.pojo.internal

import com.obrario.configuration.addressvalidation.pojo.AddressFieldType
import com.obrario.configuration.addressvalidation.pojo.AddressFieldValue

/** The address rules as the service sends them (the pattern as text). */
data class InternalCountryAddressFields(val countryIso: String? = null, val fields: List<InternalAddressField?>? = null)

data class InternalAddressField(
    val type: AddressFieldType? = null,
    val mandatory: Boolean = false,
    val minLength: Int? = null,
    val maxLength: Int? = null,
    val regex: String? = null,
    val values: List<AddressFieldValue>? = null
)

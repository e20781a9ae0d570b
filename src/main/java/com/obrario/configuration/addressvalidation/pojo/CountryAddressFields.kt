package com.obrario.configuration.addressvalidation.pojo

/** The address field rules of one country. */
data class CountryAddressFields(val countryIso: String, val fields: List<AddressField>)

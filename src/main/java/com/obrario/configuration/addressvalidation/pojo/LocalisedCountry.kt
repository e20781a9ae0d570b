package com.obrario.configuration.addressvalidation.pojo

/** A country's name by language code. */
data class LocalisedCountry(val isoCode: String = "", val countryNames: Map<String, String>? = null)

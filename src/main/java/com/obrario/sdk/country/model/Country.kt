package com.obrario.sdk.country.model

/** A country the shop delivers to, with its currency and languages (by ISO code). */
data class Country(
    val countryCode: String = "",
    val preferredCurrency: String = "",
    val preferredLanguage: String = "",
    val returnWindow: Int? = null,
    val defaultSalesCatalog: String? = null,
    val region: String? = null,
    val languages: Map<String, CountryLanguage> = emptyMap()
)

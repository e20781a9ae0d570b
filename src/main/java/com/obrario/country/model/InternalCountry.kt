/*
 * Wire models for the country service. Every field is nullable so that the mapping can turn
 * missing values into empty strings.
 */
package com.obrario.country.model

/** A country as the country service sends it. */
data class InternalCountry(
    val countryCode: String? = null,
    val preferredCurrency: String? = null,
    val preferredLanguage: String? = null,
    val returnWindow: Int? = null,
    val defaultSalesCatalog: String? = null,
    val region: String? = null,
    val languages: Map<String, InternalCountryLanguage>? = null
)

/**
 * One language of a country, stored under its key in InternalCountry.languages.
 */
data class InternalCountryLanguage(
    val languageId: String? = null,
    val iso: String? = null,
    val name: String? = null,
    val languageCountry: String? = null,
    val locale: String? = null
)

/** The country service's list answer. */
data class InternalCountryList(val countries: List<InternalCountry>? = null)

package com.obrario.sdk.country.model

/** A language a country's shop is offered in. */
data class CountryLanguage(
    val languageId: String = "",
    val iso: String = "",
    val name: String = "",
    val languageCountry: String = "",
    val locale: String = ""
)

package com.obrario.sdk.country.model

/** The shop's contact points by country code. */
data class ContactDetails(
    val customerCare: Map<String, CustomerCare> = emptyMap(),
    val personalShopper: Map<String, CustomerCare> = emptyMap(),
    val watchExpert: Map<String, CustomerCare> = emptyMap()
)

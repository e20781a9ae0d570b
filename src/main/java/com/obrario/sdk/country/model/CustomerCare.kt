package com.obrario.sdk.country.model

/** A contact point of the shop for one country. */
data class CustomerCare(val telephone: String, val email: String)

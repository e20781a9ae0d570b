package com.obrario.country.model

/** The geo service's answer: the country the request comes from. */
data class InternalCurrentCountry(val country: InternalCountry)

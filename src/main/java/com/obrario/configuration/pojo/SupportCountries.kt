package com.obrario.configuration.pojo

import java.io.Serializable

/** App versions by country code, where a country's differs from the general one. */
data class SupportCountries(val countries: Map<String, Int> = emptyMap()) : Serializable

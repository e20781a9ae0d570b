/*
 * Response body shape: country keys mapped to their state data.
 */
package com.obrario.country.model

data class InternalCountries (
    val countries: Map<String, InternalCountryState>
)

/*
 * Same shape as Countries but with InternalLegacyCountry values.
 */
package com.dranelix.api.client.country.pojo.countryservice

data class InternalCountries(val countries: Map<String, InternalLegacyCountry>)

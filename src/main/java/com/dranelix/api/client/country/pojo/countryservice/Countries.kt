/*
 * Maps string keys to LegacyCountry records, one record per key.
 */
package com.dranelix.api.client.country.pojo.countryservice

data class Countries(val countries: Map<String, LegacyCountry>)

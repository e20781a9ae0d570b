/*
 * An injectable source of GetLocalisedCountries requests; each createRequest call returns a new
 * request for the given store.
 */
package com.obrario.configuration.addressvalidation.request.localisedcountries

import com.obrario.configuration.addressvalidation.InternalAddressValidationClient
import javax.inject.Inject

class GetLocalisedCountriesFactory @Inject constructor(private val client: InternalAddressValidationClient) {
    fun createRequest(store: String): GetLocalisedCountries = GetLocalisedCountries(client, store)
}

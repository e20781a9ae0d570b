/*
 * Turns the legacy country endpoint into a states request for one store. Build fetches the raw
 * countries for the store, maps the body into nested string maps through the country mapping, and
 * wraps any raw error in the generic error emitter.
 */
package com.obrario.country.getstates

import com.obrario.country.InternalCountriesMapping
import com.obrario.country.InternalCountryLegacyClient
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall
import com.obrario.sdk.country.request.getstates.GetStatesRequest
import com.obrario.wcs.main.error.GenericApiErrorEmitter

internal class GetStates(
    private val internalCountryLegacyClient: InternalCountryLegacyClient,
    private val store: String) : AbstractApiCall<Map<String, Map<String, String>>, ApiErrorEmitter>(), GetStatesRequest{

    override fun build(): ApiCall<Map<String, Map<String, String>>, ApiErrorEmitter> {
        return internalCountryLegacyClient
            .getStates(store)
            .mapBody { internalCountries -> InternalCountriesMapping.mapCountryStates(internalCountries) }
            .mapError { GenericApiErrorEmitter(it) }
    }

    /**
     * Builds a fresh instance over the same client and store, so the copy repeats the identical
     * request.
     */
    override fun copy(): ApiCall<Map<String, Map<String, String>>, ApiErrorEmitter> = GetStates(internalCountryLegacyClient, store)
}

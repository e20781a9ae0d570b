/*
 * Turns the country client's states call into an SDK request. The raw states body is mapped into a
 * map of string maps, and any error is wrapped in a generic error emitter, so callers see only the
 * SDK types.
 */
package com.obrario.country.getcountries

import com.obrario.country.InternalCountriesMapping
import com.obrario.country.InternalCountryClient
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall
import com.obrario.sdk.country.request.getstates.GetStatesRequest
import com.obrario.wcs.main.error.GenericApiErrorEmitter

class GetStates(private val internalCountryClient: InternalCountryClient) : AbstractApiCall<Map<String, Map<String, String>>, ApiErrorEmitter>(), GetStatesRequest {
    override fun build(): ApiCall<Map<String, Map<String, String>>, ApiErrorEmitter> {
        // The body and error mappings are chained onto the client's call and run when the returned
        // call delivers a result.
        return internalCountryClient.getStates()
                .mapBody {
                    InternalCountriesMapping.mapCountryStates(it)
                }
                .mapError {
                    GenericApiErrorEmitter(it)
                }

    }

    override fun copy(): ApiCall<Map<String, Map<String, String>>, ApiErrorEmitter> {
        // Builds a new instance on the same client instead of returning this one.
        return GetStates(internalCountryClient)
    }
}

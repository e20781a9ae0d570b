/*
 * Injects the country client and uses it to create states requests.
 */
package com.obrario.country.getcountries

import com.obrario.country.InternalCountryClient
import com.obrario.sdk.country.request.getstates.GetStatesRequest
import com.obrario.sdk.country.request.getstates.GetStatesRequestFactory
import javax.inject.Inject

class GetStatesFactory @Inject constructor(private val internalCountryClient: InternalCountryClient) : GetStatesRequestFactory {
    /**
     * Each call returns a new GetStates, so separate callers never share one request.
     */
    override fun createRequest(): GetStatesRequest {
        return GetStates(internalCountryClient)
    }
}

/*
 * Creates states requests that share the single injected legacy client; each call yields a new
 * GetStates bound to the given store.
 */
package com.obrario.country.getstates

import com.obrario.country.InternalCountryLegacyClient
import com.obrario.sdk.country.request.getstates.GetStatesRequest
import com.obrario.sdk.country.request.getstates.GetStatesRequestFactory

internal class GetStatesFactory(private val internalCountryLegacyClient: InternalCountryLegacyClient) : GetStatesRequestFactory{

    override fun createRequest(store: String): GetStatesRequest {
        return GetStates(internalCountryLegacyClient, store)
    }
}

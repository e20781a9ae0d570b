/*
 * Produces GetCountry requests and binds the injected InternalCountryClient to each one.
 */
package com.obrario.country.getcountries

import com.obrario.country.InternalCountryClient
import com.obrario.sdk.country.request.getcountry.GetCountryRequest
import com.obrario.sdk.country.request.getcountry.GetCountryRequestFactory
import javax.inject.Inject

class GetCountryFactory @Inject constructor(private val internalCountryClient: InternalCountryClient) : GetCountryRequestFactory {
    /**
     * A new GetCountry is constructed on every call with the given store, language and code.
     */
    override fun createRequest(store: String, language: String, countryCode: String): GetCountryRequest {
        return GetCountry(internalCountryClient, store, language, countryCode)
    }
}

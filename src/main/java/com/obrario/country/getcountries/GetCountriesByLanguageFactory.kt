/*
 * Creates GetCountriesByLanguage requests and supplies the injected InternalCountryClient, so
 * callers pass only the store and language.
 */
package com.obrario.country.getcountries

import com.obrario.country.InternalCountryClient
import com.obrario.sdk.country.request.getcountriesbylanguage.GetCountriesByLanguageRequest
import com.obrario.sdk.country.request.getcountriesbylanguage.GetCountriesByLanguageRequestFactory
import javax.inject.Inject

class GetCountriesByLanguageFactory @Inject constructor(private val internalCountryClient: InternalCountryClient) : GetCountriesByLanguageRequestFactory {
    /**
     * Each call constructs a new GetCountriesByLanguage instance, so no request object is shared
     * between calls.
     */
    override fun createRequest(store: String, language: String): GetCountriesByLanguageRequest = GetCountriesByLanguage(internalCountryClient, store, language)
}

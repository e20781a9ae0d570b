/*
 * Requests the countries for a store and language from InternalCountryClient and converts the
 * result into SDK Country models. build chains the client call with a body mapping and an error
 * mapping, so callers see List<Country> and an ApiErrorEmitter rather than the client's own types.
 */
package com.obrario.country.getcountries

import com.obrario.country.InternalCountriesMapping
import com.obrario.country.InternalCountryClient
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall
import com.obrario.sdk.country.model.Country
import com.obrario.sdk.country.request.getcountriesbylanguage.GetCountriesByLanguageRequest
import com.obrario.wcs.main.error.GenericApiErrorEmitter

class GetCountriesByLanguage(
        private val internalCountryClient: InternalCountryClient,
        private val store: String,
        private val language: String) : AbstractApiCall<List<Country>, ApiErrorEmitter>(), GetCountriesByLanguageRequest {

    /**
     * The body goes through InternalCountriesMapping.mapCountries, and any raw error is wrapped in
     * a GenericApiErrorEmitter.
     */
    override fun build(): ApiCall<List<Country>, ApiErrorEmitter> =
            internalCountryClient.getCountriesByLanguage(store, language)
                    .mapBody({ body -> InternalCountriesMapping.mapCountries(body) })
                    .mapError({ rawError -> GenericApiErrorEmitter(rawError) })

    override fun copy(): ApiCall<List<Country>, ApiErrorEmitter> = GetCountriesByLanguage(internalCountryClient, store, language)
}

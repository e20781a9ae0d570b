/*
 * Fetches one country by store, language and country code and maps it into an SDK Country. build
 * joins the client call to InternalCountriesMapping.mapCountry for the body and to
 * GenericApiErrorEmitter for errors, which gives the result and error types that the ApiCall
 * contract declares.
 */
package com.obrario.country.getcountries

import com.obrario.country.InternalCountriesMapping
import com.obrario.country.InternalCountryClient
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall
import com.obrario.sdk.country.model.Country
import com.obrario.sdk.country.request.getcountry.GetCountryRequest
import com.obrario.wcs.main.error.GenericApiErrorEmitter

class GetCountry(
    private val internalCountryClient: InternalCountryClient,
    private val store: String,
    private val language: String,
    private val countryCode: String
) : AbstractApiCall<Country, ApiErrorEmitter>(), GetCountryRequest {

    override fun build(): ApiCall<Country, ApiErrorEmitter> =
        internalCountryClient.getCountry(store, language, countryCode)
            .mapBody({ body -> InternalCountriesMapping.mapCountry(body) })
            .mapError({ rawError -> GenericApiErrorEmitter(rawError) })

    /**
     * The copy is rebuilt from the same four constructor values, so it targets the same country.
     */
    override fun copy(): ApiCall<Country, ApiErrorEmitter> = GetCountry(internalCountryClient, store, language, countryCode)
}

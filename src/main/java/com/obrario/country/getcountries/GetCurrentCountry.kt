/*
 * Looks up the current country for a store through the contact-details client rather than the
 * country client. The response body carries a country field, which build extracts and maps with
 * InternalCountriesMapping.mapCountry; errors are wrapped in GenericApiErrorEmitter.
 */
package com.obrario.country.getcountries

import com.obrario.country.InternalCountriesMapping
import com.obrario.country.contactdetails.InternalContactDetailsClient
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall
import com.obrario.sdk.country.model.Country
import com.obrario.sdk.country.request.getcurrentcountry.GetCurrentCountryRequest
import com.obrario.wcs.main.error.GenericApiErrorEmitter

class GetCurrentCountry(
        private val internalClient: InternalContactDetailsClient,
        private val store: String) : AbstractApiCall<Country, ApiErrorEmitter>(), GetCurrentCountryRequest {
    override fun build(): ApiCall<Country, ApiErrorEmitter> =
            internalClient.getCurrentCountry(store)
                    .mapBody({ body -> InternalCountriesMapping.mapCountry(body.country)})
                    .mapError({ rawError -> GenericApiErrorEmitter(rawError) })

    /**
     * The copy keeps the same client and store.
     */
    override fun copy(): ApiCall<Country, ApiErrorEmitter> = GetCurrentCountry(internalClient, store)
}

/*
 * A repeatable request for a store's country names. build issues the call, drops null entries and
 * those with a blank isoCode, and wraps errors for the generic handler. copy returns a new request
 * for the same store.
 */
package com.obrario.configuration.addressvalidation.request.localisedcountries

import com.obrario.configuration.addressvalidation.InternalAddressValidationClient
import com.obrario.configuration.addressvalidation.pojo.LocalisedCountry
import com.obrario.configuration.error.GenericErrorEmitterImpl
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall

/** The names of the store's countries in each language; entries without a code are left out. */
class GetLocalisedCountries(
    private val client: InternalAddressValidationClient,
    private val store: String
) : AbstractApiCall<List<LocalisedCountry>, GenericErrorEmitter>() {

    override fun build(): ApiCall<List<LocalisedCountry>, GenericErrorEmitter> =
        client.getLocalisedCountries(store)
            .mapBody { countries -> countries.filterNotNull().filter { it.isoCode.isNotBlank() } }
            .mapError { GenericErrorEmitterImpl(it) }

    /**
     * The copy shares the client and store, so it fetches the same list.
     */
    override fun copy(): ApiCall<List<LocalisedCountry>, GenericErrorEmitter> = GetLocalisedCountries(client, store)
}

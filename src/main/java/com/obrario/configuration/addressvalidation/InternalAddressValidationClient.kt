/*
 * Retrofit endpoints for a store's address rules and localised country names. Both return raw
 * lists whose entries may be null; the request classes filter those out.
 */
package com.obrario.configuration.addressvalidation

import com.obrario.configuration.addressvalidation.pojo.LocalisedCountry
import com.obrario.configuration.addressvalidation.pojo.internal.InternalCountryAddressFields
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import retrofit2.http.GET
import retrofit2.http.Path

/** The address rules of a store's countries, and the countries' names in each language. */
interface InternalAddressValidationClient {

    /**
     * The store code fills the path, so store "gb" requests addressvalidation/gb/fields.
     */
    @GET("addressvalidation/{store}/fields")
    fun getAddressFields(@Path("store") store: String): ComposableApiCall<List<InternalCountryAddressFields?>, ApiRawErrorEmitter>

    @GET("addressvalidation/{store}/countries")
    fun getLocalisedCountries(@Path("store") store: String): ComposableApiCall<List<LocalisedCountry?>, ApiRawErrorEmitter>
}

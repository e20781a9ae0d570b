/*
 * Retrofit interface for the country service: every country of a store in a language, one country,
 * and the states of the countries.
 */
package com.obrario.country

import com.obrario.country.model.InternalCountries
import com.obrario.country.model.InternalCountry
import com.obrario.country.model.InternalCountryList
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import retrofit2.http.GET
import retrofit2.http.Path

/** The country service. */
interface InternalCountryClient {

    /**
     * Both the store and the language are path segments, so both must be non-empty.
     */
    @GET("countries/{store}/{language}")
    fun getCountriesByLanguage(
        @Path("store") store: String,
        @Path("language") language: String
    ): ComposableApiCall<InternalCountryList, ApiRawErrorEmitter>

    /**
     * Reads a single country by its code within a store and language.
     */
    @GET("countries/{store}/{language}/{countryCode}")
    fun getCountry(
        @Path("store") store: String,
        @Path("language") language: String,
        @Path("countryCode") countryCode: String
    ): ComposableApiCall<InternalCountry, ApiRawErrorEmitter>

    /**
     * States are not tied to a store or language; one call returns them for all countries.
     */
    @GET("countries/states")
    fun getStates(): ComposableApiCall<InternalCountries, ApiRawErrorEmitter>
}

/*
 * Declares the Retrofit GET endpoint that fetches one store's country and state data as raw JSON,
 * with the store id as a path segment.
 */
package com.obrario.country

import com.obrario.country.model.InternalCountries
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import retrofit2.http.GET
import retrofit2.http.Path

internal interface InternalCountryLegacyClient {

    @GET("countryservice/1/{storeId}.json")
    fun getStates(@Path("storeId") storeId: String): ComposableApiCall<InternalCountries, ApiRawErrorEmitter>

}

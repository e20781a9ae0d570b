/*
 * Declares the Retrofit endpoints for a store's contact details and its current country. Each
 * returns a composable call whose errors arrive as raw API errors.
 */
package com.obrario.country.contactdetails

import com.obrario.country.contactdetails.model.InternalContactDetailsResponse
import com.obrario.country.model.InternalCurrentCountry
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall

import retrofit2.http.GET
import retrofit2.http.Path

interface InternalContactDetailsClient {

    /**
     * The store string fills the {store} segment of the relative URL.
     */
    @GET("contactdetails/{store}/v1/contacts.json")
    fun getContactDetails(
            @Path("store") store: String
    ): ComposableApiCall<InternalContactDetailsResponse, ApiRawErrorEmitter>

    /**
     * The version=2 query is fixed in the template; only the store varies.
     */
    @GET("geo/country/{store}?version=2")
    fun getCurrentCountry(
            @Path("store") store: String
    ): ComposableApiCall<InternalCurrentCountry, ApiRawErrorEmitter>

}

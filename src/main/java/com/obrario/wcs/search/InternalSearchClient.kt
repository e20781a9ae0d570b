/*
 * Declares the two Retrofit suggestion endpoints, each returning a composable call with the raw
 * error emitter.
 */
package com.obrario.wcs.search

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.wcs.search.pojo.InternalCombinedSuggestions
import com.obrario.wcs.search.pojo.InternalSuggestions
import retrofit2.http.GET
import retrofit2.http.Path

/** The commerce API's search suggestions. */
interface InternalSearchClient {

    /**
     * The term is placed in the path, so Retrofit encodes it as a path segment.
     */
    @GET("{storeId}/suggestions/{searchTerm}")
    fun getSuggestions(@Path("storeId") storeId: String, @Path("searchTerm") searchTerm: String): ComposableApiCall<InternalSuggestions, ApiRawErrorEmitter>

    /**
     * Returns grouped suggestions, which the factory flattens into one list.
     */
    @GET("{storeId}/suggestions/combined/{searchTerm}")
    fun getSuggestionsCombined(@Path("storeId") storeId: String, @Path("searchTerm") searchTerm: String): ComposableApiCall<InternalCombinedSuggestions, ApiRawErrorEmitter>
}

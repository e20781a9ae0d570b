/*
 * Retrofit interface for the visual search service: one GET to retina/visual-search, with every
 * argument sent as a query parameter.
 */
package com.obrario.retina

import com.obrario.retina.model.VisualSearchResults
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import retrofit2.http.GET
import retrofit2.http.Query

/** The visual search service: products that look like a picture. */
interface InternalRetinaClient {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null segment sends no
     * segment at all.
     */
    @GET("retina/visual-search")
    fun visualSearch(@Query("imageUrl") imageUrl: String, @Query("brand") brand: String, @Query("country") country: String, @Query("limit") limit: Int,
                     @Query("language") language: String, @Query("includeOutOfStock") includeOutOfStock: Boolean, @Query("debug") debug: Boolean,
                     @Query("segment") segment: String?): ComposableApiCall<VisualSearchResults, ApiRawErrorEmitter>
}

/*
 * Declares the Retrofit endpoints that the editorial request factories call; both return the same
 * response type, so a single mapping serves both.
 */
package com.dranelix.porterdigital

import com.dranelix.porterdigital.pojo.InternalSectionsResponse
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The editorial (Porter Digital) feeds: a brand's landing sections and the stories of one category. */
interface InternalPorterDigitalClient {

    /**
     * Requests porter/<brand>/sections with language as a query parameter; GetArticlesFactory runs
     * the returned call with execute().
     */
    @GET("porter/{brand}/sections")
    fun getSections(@Path("brand") brand: String, @Query("language") language: String): ComposableApiCall<InternalSectionsResponse, ApiRawErrorEmitter>

    /**
     * The category is a second path segment after the brand; GetStoriesByCategoryFactory keeps
     * only the sections of the answer.
     */
    @GET("porter/{brand}/stories/{category}")
    fun getStoriesByCategory(@Path("brand") brand: String, @Path("category") category: String,
                             @Query("language") language: String): ComposableApiCall<InternalSectionsResponse, ApiRawErrorEmitter>
}

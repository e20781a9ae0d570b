/*
 * Declares the HTTP endpoints for products, size recommendations and user profiles as a Retrofit
 * interface using JSON:API media types. Each method takes the Authorization header value as a
 * parameter rather than getting it from the client. It also returns a deferred ComposableApiCall
 * that does nothing until executed. The companion builds the client from the SDK config, with
 * logging and screenshot settings driven by the debuggable flag.
 */
package com.obrario.fitanalytics.internal.network

import com.obrario.core.networking.HttpLoggingLevel
import com.obrario.core.networking.RetrofitApiClientFactory
import com.obrario.fitanalytics.internal.network.model.MultipleUserNetworkModel
import com.obrario.fitanalytics.internal.network.model.ProductNetworkModel
import com.obrario.fitanalytics.internal.network.model.RecommendationNetworkModel
import com.obrario.fitanalytics.internal.network.model.SingleUserNetworkModel
import com.obrario.fitanalytics.sdk.config.FitAnalyticsSdkConfig
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface FitAnalyticsApi {

    /**
     * Posts a recommendation request for one product and gets a recommendation model back.
     */
    @Headers("Accept: application/vnd.api+json", "Content-Type: application/vnd.api+json")
    @POST("products/{productId}/recommendations")
    fun getImmediateRecommendation(
        @Header("Authorization") auth: String,
        @Path("productId") productId: String,
        @Body recommendation: RecommendationNetworkModel
    ): ComposableApiCall<RecommendationNetworkModel, ApiRawErrorEmitter>

    /**
     * The shop language and country go out as JSON:API filter query parameters.
     */
    @Headers("Accept: application/vnd.api+json")
    @GET("products/{productId}")
    fun checkProductAvailable(
        @Header("Authorization") auth: String,
        @Path("productId") productId: String,
        @Query("filter[shopLanguage]") shopLanguage: String,
        @Query("filter[shopCountry]") shopCountry: String
    ): ComposableApiCall<ProductNetworkModel, ApiRawErrorEmitter>

    /**
     * PATCH sends only the fields present in the body to an existing profile.
     */
    @Headers("Accept: application/vnd.api+json", "Content-Type: application/vnd.api+json")
    @PATCH("profiles/{profileId}")
    fun updateUserProfile(
        @Header("Authorization") auth: String,
        @Path("profileId") profileId: String,
        @Body profile: SingleUserNetworkModel
    ): ComposableApiCall<SingleUserNetworkModel, ApiRawErrorEmitter>

    @Headers("Accept: application/vnd.api+json", "Content-Type: application/vnd.api+json")
    @POST("profiles")
    fun createUserProfile(
        @Header("Authorization") auth: String,
        @Body profile: SingleUserNetworkModel
    ): ComposableApiCall<SingleUserNetworkModel, ApiRawErrorEmitter>

    @Headers("Accept: application/vnd.api+json")
    @GET("profiles")
    fun getUserProfiles(
        @Header("Authorization") auth: String,
        @Query("filter[isPrimary]") isPrimary: Boolean? = null,
        @Query("filter[gender]") gender: String? = null
    ): ComposableApiCall<MultipleUserNetworkModel, ApiRawErrorEmitter>

    companion object {
        internal fun create(config: FitAnalyticsSdkConfig): FitAnalyticsApi{
            // The base URL is read through a lambda rather than a fixed string. User agent and
            // extra headers are empty, so authorization comes only from each method's parameter.
            val factory = RetrofitApiClientFactory(
                baseUrlProvide = {config.baseUrl},
                userAgent = { emptyMap() },
                headers = { emptyMap() },
                apiErrorParser = FitAnalyticsApiErrorParser(),
                httpLoggingLevel = if (config.debuggable) HttpLoggingLevel.Body else HttpLoggingLevel.None,
                allowScreenshots = config.debuggable,
            )

            return factory.makeInternalClient(FitAnalyticsApi::class.java)
        }
    }
}

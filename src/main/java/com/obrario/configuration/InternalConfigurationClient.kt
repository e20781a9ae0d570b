package com.obrario.configuration

import com.obrario.configuration.request.PerformAnalyticsFakeCall
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.configuration.pojo.internal.InternalConfiguration
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The configuration service. */
interface InternalConfigurationClient {

    /** The brand's remote configuration (support versions, migration). */
    @GET("{brand}/configuration.json")
    fun getRemoteConfiguration(@Path("brand") brand: String): ComposableApiCall<InternalConfiguration, ApiRawErrorEmitter>

    /** Reports an analytics event by name; the answer carries no body. */
    @POST("analytics/{eventName}")
    fun performAnalyticsFakeCall(
        @Path("eventName") eventName: String,
        @Body body: PerformAnalyticsFakeCall.BodyRequest
    ): ComposableApiCall<Unit, ApiRawErrorEmitter>
}

/*
 * Declares the Retrofit endpoints of the consent service for one store, each taking the store id
 * as a path segment. Reading the schema uses GET, while checking or fetching a user's consents
 * uses POST with a JSON body. The two write endpoints also POST a body and return no payload.
 * Every call yields a composable call with raw errors, which callers map themselves.
 */
package com.obrario.gdpr

import com.obrario.gdpr.checkuserconsents.request.InternalCheckUserConsentsRequest
import com.obrario.gdpr.getuserconsents.request.InternalGetUserConsentsRequest
import com.obrario.gdpr.pojo.internal.InternalConsents
import com.obrario.gdpr.pojo.internal.InternalSchema
import com.obrario.gdpr.setnewuserconsents.request.InternalSetNewUserConsentsRequest
import com.obrario.gdpr.setuserconsents.request.InternalSetUserConsentsRequest
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface InternalConsentsClient {

    @GET("getSchema/{storeId}")
    fun getSchema(@Path("storeId") storeId: String): ComposableApiCall<InternalSchema, ApiRawErrorEmitter>

    @POST("checkConsents/{storeId}")
    fun checkUserConsents(
        @Path("storeId") storeId: String,
        @Body body: InternalCheckUserConsentsRequest
    ): ComposableApiCall<InternalConsents, ApiRawErrorEmitter>

    @POST("getConsents/{storeId}")
    fun getUserConsents(
        @Path("storeId") storeId: String,
        @Body body: InternalGetUserConsentsRequest
    ): ComposableApiCall<InternalConsents, ApiRawErrorEmitter>

    /**
     * Unit body: success or error alone tells the caller the outcome.
     */
    @POST("setNewUserConsents/{storeId}")
    fun setNewUserConsents(
        @Path("storeId") storeId: String,
        @Body body: InternalSetNewUserConsentsRequest
    ): ComposableApiCall<Unit, ApiRawErrorEmitter>

    @POST("setConsents/{storeId}")
    fun setUserConsents(
        @Path("storeId") storeId: String,
        @Body body: InternalSetUserConsentsRequest
    ): ComposableApiCall<Unit, ApiRawErrorEmitter>
}

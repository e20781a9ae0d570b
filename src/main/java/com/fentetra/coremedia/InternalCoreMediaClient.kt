/*
 * Declares the Retrofit endpoints that fetch page content by store and key, and a store's top
 * menu. Each call returns a ComposableApiCallWrapper that pairs the parsed response type with an
 * ApiRawErrorEmitter for error handling.
 */
package com.fentetra.coremedia

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCallWrapper
import com.fentetra.coremedia.contentbypage.pojo.InternalContentByPage
import com.fentetra.coremedia.topmenu.pojo.InternalTopMenuResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InternalCoreMediaClient {
    /**
     * Store and key fill the URL path. Retrofit leaves out any nullable query parameter that is
     * passed as null, so callers pass only the filters they need.
     */
    @GET("blueprint/servlet/contentbypage/store/{store}/key/{key}")
    fun getContentByPage(@Path("store") store: String, @Path("key") key: String, @Query("langId") langId: String? = null, @Query("salesCategory") salesCategory: String? = null, @Query("partNumber") partNumber: String? = null, @Query("customerAttr") customerAttr: String? = null, @Query("currency") currency: String? = null, @Query("platform") platform: String? = null, @Query("deviceType") deviceType: String? = null, @Query("appVersion") appVersion: String? = null, @Query("f") f: String? = null): ComposableApiCallWrapper<InternalContentByPage, ApiRawErrorEmitter>

    /**
     * Takes the same optional query set as content-by-page minus the product and customer filters,
     * and only the store goes in the path.
     */
    @GET("blueprint/servlet/topmenu/store/{store}/")
    fun getTopMenu(@Path("store") store: String, @Query("langId") langId: String? = null, @Query("platform") platform: String? = null, @Query("deviceType") deviceType: String? = null, @Query("appVersion") appVersion: String? = null, @Query("f") f: String? = null): ComposableApiCallWrapper<InternalTopMenuResponse, ApiRawErrorEmitter>
}

package com.obrario.configuration.urls

import com.obrario.configuration.urls.pojo.UrlType
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import retrofit2.http.GET
import retrofit2.http.Path

/** The shop URL patterns the app opens itself, by store. */
interface InternalUrlConfigurationClient {
    @GET("urls/{store}")
    fun getUrlConfiguration(@Path("store") store: String): ComposableApiCall<List<UrlType?>, ApiRawErrorEmitter>
}

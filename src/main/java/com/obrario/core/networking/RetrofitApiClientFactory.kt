/*
 * makeInternalClient derives each client from one shared OkHttpClient. It adds LocalBackEnd and an
 * interceptor that appends the query parameters and sets the headers, plus a cache and logging
 * when configured. It then builds Retrofit with ComposableCallAdapterFactory and a Gson converter
 * that reads @JsonProperty names. The query and header providers are called on every request,
 * while the base URL, cache directory and logging level are fixed when a client is made.
 */
package com.obrario.core.networking

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.FieldNamingStrategy
import com.google.gson.GsonBuilder
import com.obrario.sdk.core.apicalls.factory.ApiClientFactory
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager
import com.obrario.sdk.core.apicalls.factory.CacheDirManager
import com.obrario.sdk.core.apicalls.factory.HeadersManager
import com.obrario.sdk.core.apicalls.factory.QueryParamsManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds the SDK's Retrofit clients: each request carries the user agent, the extra headers and
 * query parameters read at the time it is sent; errors go through [apiErrorParser].
 */
class RetrofitApiClientFactory(
    private val baseUrlProvide: () -> String,
    private val userAgent: () -> Map<String, String>,
    private val headers: () -> Map<String, String>,
    private val apiErrorParser: ApiErrorParser,
    private val httpLoggingLevel: HttpLoggingLevel,
    private val allowScreenshots: Boolean,
    private val queryParams: () -> Map<String, String> = { emptyMap() },
    private val cacheDir: () -> File? = { null }
) : ApiClientFactory {

    // The manager-based form passes an empty user agent, hands isDebug in as allowScreenshots, and
    // reads each manager through a lambda.
    constructor(
        baseUrlManager: BaseUrlManager,
        headersManager: HeadersManager,
        queryParamsManager: QueryParamsManager,
        cacheDirManager: CacheDirManager,
        apiErrorParser: ApiErrorParser,
        httpLoggingLevel: HttpLoggingLevel,
        isDebug: Boolean
    ) : this(
        { baseUrlManager.getBaseUrl() },
        { emptyMap() },
        { headersManager.getHeaders() },
        apiErrorParser,
        httpLoggingLevel,
        isDebug,
        { queryParamsManager.getQueryParams() },
        { cacheDirManager.getCacheDir() }
    )

    override fun <T> makeInternalClient(clientClass: Class<T>): T {
        // Every client shares one connection pool, dispatcher and trust manager, and one cache per directory.
        val builder = SHARED_CLIENT.newBuilder()
            .addInterceptor(LocalBackEnd)
            .addInterceptor { chain ->
                val request = chain.request()
                val url = request.url.newBuilder()
                // addQueryParameter appends, so a name already in the URL gets a second value:
                // ?page=1 plus page=2 gives ?page=1&page=2.
                queryParams().forEach { (name, value) -> url.addQueryParameter(name, value) }
                // header() replaces any existing value, and in userAgent() + headers() a name
                // present in both keeps the headers() value.
                val newRequest = request.newBuilder().url(url.build())
                (userAgent() + headers()).forEach { (name, value) -> newRequest.header(name, value) }
                chain.proceed(newRequest.build())
            }
        // Clients that use the same directory share one Cache through CACHES; with no directory,
        // the client has no cache.
        cacheDir()?.let { builder.cache(CACHES.getOrPut(it) { Cache(it, CACHE_SIZE) }) }
        // Interceptors run in the order they are added, so logging sees each request after the
        // query parameters and headers above have been added.
        if (httpLoggingLevel != HttpLoggingLevel.None) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(loggingLevel(httpLoggingLevel)))
        }
        // The base URL is read once here, so a later change only reaches clients made after it.
        return Retrofit.Builder()
            .baseUrl(baseUrlProvide())
            .client(builder.build())
            .addCallAdapterFactory(ComposableCallAdapterFactory(apiErrorParser))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setFieldNamingStrategy(JSON_PROPERTY_NAMES).create()))
            .build()
            .create(clientClass)
    }

    private fun loggingLevel(level: HttpLoggingLevel): HttpLoggingInterceptor.Level = when (level) {
        HttpLoggingLevel.None -> HttpLoggingInterceptor.Level.NONE
        HttpLoggingLevel.Basic -> HttpLoggingInterceptor.Level.BASIC
        HttpLoggingLevel.Headers -> HttpLoggingInterceptor.Level.HEADERS
        HttpLoggingLevel.Body -> HttpLoggingInterceptor.Level.BODY
    }

    private companion object {
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes per cache directory.
         */
        const val CACHE_SIZE = 10L * 1024 * 1024

        val SHARED_CLIENT = OkHttpClient()

        val CACHES = ConcurrentHashMap<File, Cache>()

        /** A few wire classes name their JSON keys with Jackson's @JsonProperty; Gson reads them under those names. */
        val JSON_PROPERTY_NAMES = FieldNamingStrategy { field -> field.getAnnotation(JsonProperty::class.java)?.value ?: field.name }
    }
}

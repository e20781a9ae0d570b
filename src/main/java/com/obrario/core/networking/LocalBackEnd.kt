package com.obrario.core.networking

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A setting for running on one machine: when the system property `stubserver.url` is set (the
 * start command and the tests set it to the back-end stand-in they start), requests to the
 * placeholder `.example` hosts go to that address instead, with their path and query kept.
 */
object LocalBackEnd : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val local = System.getProperty("stubserver.url")?.toHttpUrlOrNull()
        if (local == null || !request.url.host.endsWith(".example")) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(local.scheme).host(local.host).port(local.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}

package com.obrario.sdk.core.apicalls.factory

/** A fixed base URL. */
class SimpleBaseUrlManager(private val baseUrl: String) : BaseUrlManager {
    override fun getBaseUrl(): String = baseUrl
}

package com.obrario.sdk.core.apicalls.factory

/**
 * Builds the implementation of a Retrofit client interface of the SDK.
 */
interface ApiClientFactory {
    fun <T> makeInternalClient(clientClass: Class<T>): T
}

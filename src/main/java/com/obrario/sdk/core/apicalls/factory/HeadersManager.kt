package com.obrario.sdk.core.apicalls.factory

/** Headers added to every request of a client. */
interface HeadersManager {
    fun getHeaders(): Map<String, String>
}

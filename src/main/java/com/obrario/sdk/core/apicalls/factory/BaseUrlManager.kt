package com.obrario.sdk.core.apicalls.factory

/** Gives the base URL a client's relative paths resolve against. */
interface BaseUrlManager {
    fun getBaseUrl(): String
}

package com.obrario.sdk.core.store

/** The cookies sent with the SDK's requests, kept by the app. */
interface CookieStore {
    fun getCookies(): List<String>

    fun storeCookies(cookies: List<String>)
}

package com.obrario.sdk.core.store

/**
 * Key-value store of the user's session, kept by the app: the SDK reads and writes the session
 * tokens and cookies through it.
 */
interface SessionStore {
    fun getBoolean(key: String): Boolean?

    fun getString(key: String): String?

    fun putBoolean(key: String, value: Boolean?)

    fun putString(key: String, value: String?)

    fun remove(key: String)

    fun reset()
}

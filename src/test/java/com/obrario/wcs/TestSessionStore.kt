/*
 * Keeps only strings, in a map the tests can fill or read directly. Boolean reads are always null
 * and boolean writes are dropped. Each reset clears the strings and counts up resets, so a test
 * can tell whether an error handler ended the session.
 */
package com.obrario.wcs

import com.obrario.sdk.core.store.SessionStore

/** In-memory session store for the tests. */
class TestSessionStore : SessionStore {
    val strings = mutableMapOf<String, String?>()
    var resets = 0

    override fun getBoolean(key: String): Boolean? = null
    override fun getString(key: String): String? = strings[key]
    override fun putBoolean(key: String, value: Boolean?) = Unit
    override fun putString(key: String, value: String?) {
        strings[key] = value
    }

    override fun remove(key: String) {
        strings.remove(key)
    }

    override fun reset() {
        resets++
        strings.clear()
    }
}

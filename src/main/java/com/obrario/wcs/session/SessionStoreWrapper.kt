package com.obrario.wcs.session

import com.obrario.sdk.core.store.SessionStore

/**
 * Typed access to the session values the commerce API needs, kept in the app's [SessionStore].
 */
class SessionStoreWrapper(private val sessionStore: SessionStore) {

    var uberToken: String?
        get() = sessionStore.getString(UBER_TOKEN)
        set(value) = put(UBER_TOKEN, value)

    var awselb: String?
        get() = sessionStore.getString(AWSELB_KEY)
        set(value) = put(AWSELB_KEY, value)

    var jsessionId: String?
        get() = sessionStore.getString(JSESSIONID_KEY)
        set(value) = put(JSESSIONID_KEY, value)

    var locale: String?
        get() = sessionStore.getString(LOCALE)
        set(value) = put(LOCALE, value)

    private fun put(key: String, value: String?) {
        if (value == null) sessionStore.remove(key) else sessionStore.putString(key, value)
    }

    companion object {
        const val UBER_TOKEN = "x-uberToken"
        const val AWSELB_KEY = "AWSELB"
        const val JSESSIONID_KEY = "JSESSIONID"
        const val LOCALE = "LOCALE"
    }
}

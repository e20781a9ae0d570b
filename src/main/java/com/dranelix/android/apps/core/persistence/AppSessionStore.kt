/*
 * Keeps session values for the SDK's SessionStore in memory and mirrors the session-related ones
 * into persisted app settings. On construction, the stored ubertoken, cookies and locale are read
 * from settings and pushed into a SessionStoreWrapper built on this store. After that, putString
 * writes to the in-memory map, and for the ubertoken, AWSELB and JSESSIONID keys it also saves the
 * value to the matching setting. remove and reset drop those settings again, and reset also drops
 * the bag settings.
 */
package com.dranelix.android.apps.core.persistence

import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting
import com.dranelix.android.apps.core.persistence.settings.BagLastSyncedAppSetting
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting
import com.dranelix.android.apps.core.persistence.settings.LocaleAppSetting
import com.dranelix.android.apps.core.persistence.settings.SessionAppSetting
import com.dranelix.android.apps.core.persistence.settings.SessionCookiesAppSetting
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting
import com.dranelix.android.apps.utils.L
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.session.SessionStoreWrapper
import com.obrario.wcs.session.SessionStoreWrapper.Companion.AWSELB_KEY
import com.obrario.wcs.session.SessionStoreWrapper.Companion.JSESSIONID_KEY
import com.obrario.wcs.session.SessionStoreWrapper.Companion.LOCALE
import com.obrario.wcs.session.SessionStoreWrapper.Companion.UBER_TOKEN
import java.io.Serializable

class AppSessionStore(private val userAppSetting: UserAppSetting,
                      private val sessionAppSetting: SessionAppSetting,
                      private val sessionCookiesAppSetting: SessionCookiesAppSetting,
                      private val localeAppSetting: LocaleAppSetting,
                      private val bagCountAppSetting: BagCountAppSetting,
                      private val bagTotalPriceAppSetting: BagTotalPriceAppSetting,
                      private val bagLastSyncedAppSetting: BagLastSyncedAppSetting) : SessionStore {

    private var storeInfo: StoreInfo? = null
    /**
     * The wrapper is built with this store before init runs, so the init block can assign to it.
     * The maps below are also ready by then, because property initializers run in declaration
     * order before init.
     */
    private val sessionStoreWrapper = SessionStoreWrapper(this)
    /**
     * Values may be null: a key mapped to null is still present, yet getString returns null both
     * for that key and for an absent one.
     */
    private val mapStrings = mutableMapOf<String, String?>()
    private val mapBooleans = mutableMapOf<String, Boolean?>()

    init {
        val tokens = sessionAppSetting.get()
        if (tokens?.uberToken != null) {
            L.d(this, "Ubertoken exists")
            sessionStoreWrapper.uberToken = tokens.uberToken
        } else {
            L.d(this, "Ubertoken doesn't exist")
        }

        val cookies = sessionCookiesAppSetting.get()
        // The cookies are restored only as a pair: if either one is null, neither is pushed into
        // the wrapper.
        if (cookies?.awselbCookie != null && cookies.sessionCookie != null) {
            L.d(this, "AWSELB cookie exist")
            L.d(this, "JSESSIONID cookie exist")
            sessionStoreWrapper.awselb = cookies.awselbCookie
            sessionStoreWrapper.jsessionId = cookies.sessionCookie
        } else {
            L.d(this, "Session cookies do not exist")
        }

        sessionStoreWrapper.locale = localeAppSetting.get()
    }

    /**
     * Persisted pair of cookie values; either may be null, and a fresh instance has both null.
     */
    class SessionCookies : Serializable {
        var awselbCookie: String? = null
        var sessionCookie: String? = null
        companion object {
            private const val serialVersionUID = 9062359705060116494L
        }
    }

    /**
     * Wraps the ubertoken for persistence; equality and hash depend only on uberToken, so
     * updateAppSetting can tell whether the stored value changed.
     */
    class SessionTokens(uberToken: String? = null) : Serializable {
        var uberToken: String? = uberToken
            internal set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that = other as SessionTokens
            // Two null tokens compare equal, so saving null over a stored null is skipped.
            return if (uberToken != null) uberToken == that.uberToken else that.uberToken == null
        }

        override fun hashCode(): Int = if (uberToken != null) uberToken!!.hashCode() else 0

        companion object {
            private const val serialVersionUID = 9188480590936348179L
        }
    }

    fun getTokens(): SessionTokens {
        // Builds a new snapshot from the wrapper's current token, not from the persisted setting.
        return SessionTokens(sessionStoreWrapper.uberToken)
    }

    /**
     * Reads the persisted cookies on every call; with nothing stored, it returns an instance whose
     * fields are both null.
     */
    fun getCookies(): SessionCookies = sessionCookiesAppSetting.get() ?: SessionCookies()

    /**
     * Needs both a token in the wrapper and a stored user; either one alone gives false.
     */
    fun isUserAuthenticated() = sessionStoreWrapper.uberToken != null && userAppSetting.get() != null

    /**
     * The value always goes into the map first; only the three session keys are also persisted,
     * each to its own setting.
     */
    override fun putString(key: String, value: String?) {
        mapStrings.put(key, value)
        if(UBER_TOKEN == key) updateAppSetting(value)
        if(AWSELB_KEY == key) updateAwselbSetting(value)
        if(JSESSIONID_KEY == key) updateJsessionIdSetting(value)
    }

    override fun remove(key: String) {
        mapStrings.remove(key)
        mapBooleans.remove(key)
        // Removing the ubertoken drops the user, session and cookie settings, but the bag and
        // locale settings are kept.
        if(UBER_TOKEN == key) {
            userAppSetting.drop()
            sessionAppSetting.drop()
            sessionCookiesAppSetting.drop()
        }
    }

    private fun updateAppSetting(uberToken: String?) {
        val tokens = SessionTokens(uberToken)
        // Example: a stored token "abc" and a new token "abc" compare equal, so no save happens; a
        // different or newly null token is saved.
        if (tokens != sessionAppSetting.get()) {
            sessionAppSetting.save(tokens)
        }
    }

    fun updateUbertoken(ubertoken: String) {
        sessionStoreWrapper.uberToken = ubertoken
    }

    fun updateJsessionId(jsessionid: String) {
        sessionStoreWrapper.jsessionId = jsessionid
    }

    fun updateAwselb(awselb: String) {
        sessionStoreWrapper.awselb = awselb
    }

    /**
     * Unlike the other update methods, this one saves the locale to its setting directly, then
     * hands it to the wrapper.
     */
    fun updateLocale(locale: String) {
        localeAppSetting.save(locale)
        sessionStoreWrapper.locale = locale
    }

    fun setStoreInfo(storeInfo: StoreInfo) {
        this.storeInfo = storeInfo
    }

    /**
     * Clears every in-memory value and drops the user, session, cookie and bag settings, while the
     * locale setting stays. Country code and locale are captured first and written back
     * afterwards, the locale straight into the map without going through putString.
     */
    override fun reset() {
        // Country code and locale survive the logout
        val countryCode = this.storeInfo?.countryCode ?: ""
        val locale: String = mapStrings[LOCALE] ?: ""
        L.d(L.LogType.SESSION, this, "Clearing account - logout")
        mapStrings.clear()
        mapBooleans.clear()
        L.showToast("Clearing account - logout")

        L.d(L.LogType.SESSION, this, "Dropping AccountAppSetting and AccountLastSignedAppSetting")
        userAppSetting.drop()
        sessionAppSetting.drop()
        sessionCookiesAppSetting.drop()

        bagCountAppSetting.drop()
        bagLastSyncedAppSetting.drop()
        bagTotalPriceAppSetting.drop()

        // An empty captured value, including the one produced when storeInfo is null, is not
        // written back.
        if (countryCode.isNotEmpty()) {
            this.storeInfo?.countryCode = countryCode
        }

        if (locale.isNotEmpty()) {
            mapStrings[LOCALE] = locale
        }
    }

    private fun updateJsessionIdSetting(jsessionid: String?) {
        // This read-modify-write keeps the AWSELB value already stored, e.g. a stored (awselb="x",
        // session=null) becomes (awselb="x", session=jsessionid).
        val cookies = sessionCookiesAppSetting.get()?: SessionCookies()
        cookies.sessionCookie = jsessionid
        sessionCookiesAppSetting.save(cookies)
    }

    private fun updateAwselbSetting(awselb: String?) {
        // Uses the same read-modify-write as updateJsessionIdSetting, so the stored JSESSIONID
        // value is kept.
        val cookies = sessionCookiesAppSetting.get()?: SessionCookies()
        cookies.awselbCookie = awselb
        sessionCookiesAppSetting.save(cookies)
    }

    override fun getString(key: String): String? = mapStrings[key]

    override fun getBoolean(key: String): Boolean? = mapBooleans[key]

    /**
     * Booleans live only in memory; none of them is persisted.
     */
    override fun putBoolean(key: String, value: Boolean?) {
        mapBooleans[key] = value
    }
    /**
     * Reads userId from the persisted user on each call.
     */
    fun getUserId(): String = userAppSetting.get().userId

}

/*
 * Implements the SDK SessionStore by keeping most keys in two in-memory maps, while the ubertoken,
 * JSESSIONID, AWSELB and userId keys are also persisted to app settings. At construction it
 * restores the saved ubertoken, the optional session cookies and the locale into a
 * SessionStoreWrapper built around this instance. Reads of the three session string keys go to the
 * settings rather than the maps, so putString must persist them for getString to return them.
 * reset clears the maps and the session, user and bag settings, whereas resetKeepingSession clears
 * only the maps and bag settings; both keep the LOCALE entry.
 */
package com.dranelix.android.base.core.persistence

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.core.DaggerDependencyRefresher
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.extensions.isEip
import com.dranelix.android.base.utils.extensions.isSaleEIP
import com.dranelix.android.base.utils.extensions.isSaleTopSpender
import com.dranelix.android.base.utils.extensions.isStaff
import com.dranelix.android.base.utils.extensions.isSubscriber
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.core.L
import com.dranelix.persistence.models.SessionCookies
import com.dranelix.persistence.models.SessionTokens
import com.dranelix.persistence.settings.BagCountAppSetting
import com.dranelix.persistence.settings.BagLastSyncedAppSetting
import com.dranelix.persistence.settings.BagTotalPriceAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.SessionAppSetting
import com.dranelix.persistence.settings.SessionCookiesAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.user.model.PersonalShopperDetails
import com.obrario.wcs.user.model.User
import com.obrario.wcs.session.SessionStoreWrapper

/**
 * SessionStore that keeps the ubertoken, session cookies and user id in the app settings.
 */
class AppSessionStore internal @Inject constructor(
    private val userAppSetting: UserAppSetting,
    private val sessionAppSetting: SessionAppSetting,
    private val sessionCookiesAppSetting: SessionCookiesAppSetting,
    private val languageNewAppSetting: LanguageNewAppSetting,
    private val bagCountAppSetting: BagCountAppSetting,
    private val bagTotalPriceAppSetting: BagTotalPriceAppSetting,
    private val bagLastSyncedAppSetting: BagLastSyncedAppSetting,
    private val cookieStore: AppCookieStore,
    private val dependencyRefresher: DaggerDependencyRefresher
) : SessionStore {

    /**
     * Declared before the init block, because property initializers and init run in declaration
     * order and init assigns through this wrapper.
     */
    private val sessionStoreWrapper = SessionStoreWrapper(this)
    /**
     * Holds values for keys that have no dedicated setting; a stored null stays as an entry but
     * reads the same as an absent key.
     */
    private val mapStrings = mutableMapOf<String, String?>()
    private val mapBooleans = mutableMapOf<String, Boolean?>()
    /**
     * Same resource flag as in AppCookieStore; when it is false, init drops the saved cookies and
     * the update helpers skip persisting them.
     */
    private val useSessionCookies = ApplicationResourceUtils.getResources().getBoolean(R.bool.use_awselb_jsession_cookies)

    init {
        val sessionTokens = sessionAppSetting.get()
        // Only a non-null saved token is copied into the wrapper; when none is saved, the
        // wrapper's token is left untouched.
        if (sessionTokens?.ubertoken != null) {
            L.d(this, "Ubertoken exists")
            L.d(L.LogType.UBERTOKEN, "Init session store | restore ubertoken")
            sessionStoreWrapper.uberToken = sessionTokens.ubertoken
        } else {
            L.d(this, "Ubertoken doesn't exist")
        }

        if (useSessionCookies) {
            val sessionCookies = sessionCookiesAppSetting.get()
            // Both cookies must be present; if only one was saved, neither is restored.
            if (sessionCookies?.awsElbCookie != null && sessionCookies.sessionCookie != null) {
                L.d(this, "AWSELB cookie exist")
                L.d(this, "JSESSIONID cookie exist")
                sessionStoreWrapper.awselb = sessionCookies.awsElbCookie
                sessionStoreWrapper.jsessionId = sessionCookies.sessionCookie
            } else {
                L.d(this, "Session cookies do not exist")
            }
        } else {
            // With the flag off, previously saved cookies are deleted and the wrapper values are
            // cleared, so neither persisted nor in-memory cookie values survive.
            sessionCookiesAppSetting.drop()
            sessionStoreWrapper.awselb = null
            sessionStoreWrapper.jsessionId = null
        }

        sessionStoreWrapper.locale = languageNewAppSetting.get()?.locale
    }

    private var storeInfo: StoreInfo? = null

    /**
     * Reads the setting on every access rather than caching it, so it reflects the latest save.
     */
    private val awselbSetting: String?
        get() = sessionCookiesAppSetting.get()?.awsElbCookie

    private val jsessionIdSetting: String?
        get() = sessionCookiesAppSetting.get()?.sessionCookie

    private val ubertokenAppSetting: String?
        get() = sessionAppSetting.get()?.ubertoken

    private fun updateAwselbSetting(value: String?) {
        if (useSessionCookies) {
            // Read-modify-write keeps the other cookie field; a missing record starts from a new
            // SessionCookies.
            sessionCookiesAppSetting.save((sessionCookiesAppSetting.get() ?: SessionCookies()).apply { awsElbCookie = value })
        }
    }

    private fun updateJsessionIdSetting(value: String?) {
        if (useSessionCookies) {
            sessionCookiesAppSetting.save((sessionCookiesAppSetting.get() ?: SessionCookies()).apply { sessionCookie = value })
        }
    }

    private fun updateUbertokenAppSetting(value: String?) {
        L.d(L.LogType.UBERTOKEN, "Update ubertoken app setting")
        val sessionTokens = SessionTokens(value)
        // Compares with the stored tokens using equals and writes only when they differ.
        if (sessionTokens != sessionAppSetting.get()) {
            sessionAppSetting.save(sessionTokens)
        }
    }

    /**
     * Serializes calls to this method, so the read and the save of the user record cannot
     * interleave between two concurrent userId updates.
     */
    @Synchronized
    private fun updateUserAppSetting(value: String?) {
        // A null id is stored as an empty string; without a user record, a new User holding only
        // the id is created, otherwise the existing record is copied with the new id.
        if (userAppSetting.get() == null) {
            val user = User(userId = value.orEmpty())
            userAppSetting.save(user)
        } else {
            val user = userAppSetting.get()
            userAppSetting.save(user?.copy(userId = value.orEmpty()))
        }
        L.d(L.LogType.SESSION, "Update user id on user app setting=$value")
    }

    override fun getBoolean(key: String): Boolean? = mapBooleans[key]

    val cookies: SessionCookies
        get() = sessionCookiesAppSetting.get()

    val country: String
        get() = storeInfo?.countryCode.orEmpty()

    val language: String
        get() = languageNewAppSetting.get()?.iso.orEmpty()

    val locale: String
        get() = sessionStoreWrapper.locale.orEmpty()

    /**
     * The three session keys bypass mapStrings; with the flag off, putString("AWSELB", "x") keeps
     * "x" only in the map, so it does not show up here.
     */
    override fun getString(key: String): String? {
        return when (key) {
            "x-uberToken" -> ubertokenAppSetting
            "JSESSIONID" -> jsessionIdSetting
            "AWSELB" -> awselbSetting
            else -> mapStrings[key]
        }
    }

    /**
     * Built from the wrapper's in-memory token rather than the persisted setting, so it can differ
     * from getString("x-uberToken").
     */
    val tokens: SessionTokens
        get() = SessionTokens(sessionStoreWrapper.uberToken)

    val userId: String
        get() = userAppSetting.get()?.userId.orEmpty()

    val userName: String
        get() = userAppSetting.get()?.firstName.orEmpty()

    val userPersonalShopper: PersonalShopperDetails?
        get() = userAppSetting.get()?.personalShopperDetails

    /**
     * Concatenates names in the order customer, level of service, marketing, skipping entries
     * without a name; with no user, the list is empty.
     */
    val userSegments: List<String>
        get() {
            val user = userAppSetting.get()
            val customerSegments: List<String> = user?.customerSegments?.customerSegments?.mapNotNull { it.customerSegmentName }.orEmpty()
            val levelOfService: List<String> = user?.customerSegments?.customerLevelOfService?.mapNotNull { it.customerSegmentName }.orEmpty()
            val marketingSegments: List<String> = user?.customerSegments?.marketingSegments?.mapNotNull { it.customerSegmentName }.orEmpty()

            return customerSegments + levelOfService + marketingSegments
        }

    val isEip: Boolean
        get() {
            val user = userAppSetting.get()
            return user?.isEip.orFalse()
        }

    /**
     * Unlike the other flags, this defaults to true when there is no user or the field is null.
     */
    val isInMigration: Boolean
        get() {
            val user = userAppSetting.get()
            return user?.inMigration.orTrue()
        }

    val isSaleEIP: Boolean
        get() {
            val user = userAppSetting.get()
            return user?.isSaleEIP.orFalse()
        }

    val isSaleSubscriber: Boolean
        get() {
            val user = userAppSetting.get()
            return user?.isSubscriber.orFalse()
        }

    val isSaleTopSpender: Boolean
        get() {
            val user = userAppSetting.get()
            return user?.isSaleTopSpender.orFalse()
        }

    val isStaff: Boolean
        get() {
            val user = userAppSetting.get()
            return user?.isStaff.orFalse()
        }

    /**
     * Requires both an in-memory ubertoken and a persisted user record.
     */
    val isUserAuthenticated: Boolean
        get() = sessionStoreWrapper.uberToken != null && userAppSetting.get() != null

    override fun putBoolean(key: String, value: Boolean?) {
        mapBooleans[key] = value
    }

    /**
     * The value always goes into mapStrings first, then special keys are also persisted; a null
     * passes through, so a null userId saves an empty id.
     */
    override fun putString(key: String, value: String?) {
        mapStrings[key] = value

        if ("x-uberToken" == key) updateUbertokenAppSetting(value)
        if ("AWSELB" == key) updateAwselbSetting(value)
        if ("JSESSIONID" == key) updateJsessionIdSetting(value)
        if ("userId" == key) updateUserAppSetting(value)
    }

    /**
     * Removing the ubertoken key also drops the user and both session settings; any other key is
     * only removed from the maps. Bag settings and the cookie store are left untouched, unlike in
     * reset.
     */
    override fun remove(key: String) {
        mapStrings.remove(key)
        mapBooleans.remove(key)

        if ("x-uberToken" == key) {
            userAppSetting.drop()
            sessionAppSetting.drop()
            sessionCookiesAppSetting.drop()
        }
    }

    override fun reset() {
        // temporarily keep storeInfo
        val countryCode = storeInfo?.countryCode.orEmpty()
        // Captured before the maps are cleared, so the LOCALE entry is put back afterwards; an
        // empty value is not restored.
        val locale = mapStrings["LOCALE"].orEmpty()

        L.d(L.LogType.SESSION, this, "Clearing account - logout")
        mapStrings.clear()
        mapBooleans.clear()
        ApplicationUtils.showToast("Clearing account - logout")
        L.d(L.LogType.SESSION, this, "Dropping AccountAppSetting and AccountLastSignedAppSetting")
        userAppSetting.drop()
        sessionAppSetting.drop()
        sessionCookiesAppSetting.drop()
        bagCountAppSetting.drop()
        bagLastSyncedAppSetting.drop()
        bagTotalPriceAppSetting.drop()

        // restore storeInfo
        if (countryCode.isNotEmpty()) storeInfo?.countryCode = countryCode
        if (locale.isNotEmpty()) mapStrings["LOCALE"] = locale
        // Also empties the in-memory cookie store, which resetKeepingSession does not do.
        cookieStore.clearAllCookies()
        L.d(L.LogType.UBERTOKEN, "Reset session store | drop ubertoken")
    }

    /**
     * Clears the maps and bag settings but leaves the user, ubertoken and cookie settings and the
     * cookie store in place, so isUserAuthenticated can remain true.
     */
    fun resetKeepingSession() {
        // temporarily keep storeInfo
        val countryCode = storeInfo?.countryCode.orEmpty()
        val locale = mapStrings["LOCALE"].orEmpty()

        mapStrings.clear()
        mapBooleans.clear()
        bagCountAppSetting.drop()
        bagLastSyncedAppSetting.drop()
        bagTotalPriceAppSetting.drop()

        // restore storeInfo
        if (countryCode.isNotEmpty()) storeInfo?.countryCode = countryCode
        if (locale.isNotEmpty()) mapStrings["LOCALE"] = locale

        L.d(L.LogType.UBERTOKEN, "Reset session store | keep ubertoken")
    }

    fun setStoreInfo(storeInfo: StoreInfo) {
        this.storeInfo = storeInfo
    }

    fun updateAwselb(awselb: String) {
        sessionStoreWrapper.awselb = awselb
    }

    fun updateJsessionId(jsessionid: String) {
        sessionStoreWrapper.jsessionId = jsessionid
    }

    fun updateLocale(locale: String) {
        sessionStoreWrapper.locale = locale
        // The locale is set on the wrapper before the refresher rebuilds all dependencies, so
        // anything rebuilt that reads the locale sees the new value.
        dependencyRefresher.refreshAllDependencies()
    }

    fun updateUbertoken(ubertoken: String) {
        L.d(L.LogType.UBERTOKEN, "update ubertoken")
        // Changes only the wrapper's in-memory token here; getString("x-uberToken") reads the
        // persisted setting, which updateUbertokenAppSetting writes.
        sessionStoreWrapper.uberToken = ubertoken
    }
}

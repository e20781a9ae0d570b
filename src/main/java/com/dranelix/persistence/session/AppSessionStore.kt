/*
 * Implements SessionStore by keeping string and boolean values in two in-memory maps, while also
 * writing the ubertoken, the AWSELB and JSESSIONID cookies and the user id to persisted app
 * settings. On construction it restores the saved ubertoken, cookies and locale into a
 * SessionStoreWrapper built on this store. The rest of the app reads user facts from it, such as
 * country, language, loyalty tier, segments and staff or EIP status, and debug builds may add
 * segments from a separate debug setting. reset clears both maps and most persisted user data on
 * logout, while resetKeepingSession clears only memory and the bag count.
 */
package com.dranelix.persistence.session

import javax.inject.Inject
import android.app.Activity
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranelix.core.CrashlyticsCustomKey
import com.dranelix.core.DaggerDependencyRefresher
import com.dranelix.core.L
import com.dranelix.core.extensions.addCustomData
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.R
import com.dranelix.persistence.extensions.isUserAuthenticated
import com.dranelix.persistence.extensions.isUserReturningCustomer
import com.dranelix.persistence.extensions.userSegments
import com.dranelix.persistence.models.SessionCookies
import com.dranelix.persistence.models.SessionTokens
import com.dranelix.persistence.settings.BagCountAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.SessionAppSetting
import com.dranelix.persistence.settings.SessionCookiesAppSetting
import com.dranelix.persistence.settings.SessionCounterAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.UserDebugSegmentsAppSetting
import com.dranelix.persistence.settings.WishListAlertsAppSetting
import com.dranelix.persistence.settings.WishListSelectedAppSetting
import com.dranelix.persistence.settings.WishListSortOptionAppSetting
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.session.SessionStoreWrapper
import com.obrario.wcs.user.model.PersonalShopperDetails
import com.obrario.wcs.user.model.User
import dagger.hilt.android.qualifiers.ApplicationContext

class AppSessionStore @Inject constructor(
    @ApplicationContext context: Context,
    private val userAppSetting: UserAppSetting,
    private val userDebugSegmentsAppSetting: UserDebugSegmentsAppSetting,
    private val sessionAppSetting: SessionAppSetting,
    private val sessionCookiesAppSetting: SessionCookiesAppSetting,
    private val countryNewAppSetting: CountryNewAppSetting,
    private val languageNewAppSetting: LanguageNewAppSetting,
    private val bagCountAppSetting: BagCountAppSetting,
    private val cookieStore: AppCookieStore,
    private val dependencyRefresher: DaggerDependencyRefresher,
    private val wishListSelectedAppSetting: WishListSelectedAppSetting,
    private val wishListSortOptionAppSetting: WishListSortOptionAppSetting,
    private val wishListAlertsAppSetting: WishListAlertsAppSetting,
    private val sessionCounterAppSetting: SessionCounterAppSetting,
) : SessionStore {

    /**
     * Declared before the init block, so the wrapper already exists when init restores values into
     * it; Kotlin runs property initializers and init blocks in source order.
     */
    private val sessionStoreWrapper = SessionStoreWrapper(this)
    /**
     * Values put through the SessionStore interface; they live only as long as this instance and
     * are cleared by both reset methods.
     */
    private val mapStrings = mutableMapOf<String, String?>()
    private val mapBooleans = mutableMapOf<String, Boolean?>()
    /**
     * Read once at construction from a boolean resource; it decides whether the two cookies are
     * restored and persisted or always cleared.
     */
    private val useSessionCookies = context.resources.getBoolean(R.bool.use_awselb_jsession_cookies)

    init {
        val tokens = sessionAppSetting.get()
        // The safe call also covers a missing saved session; only a non-null token is handed to
        // the wrapper.
        if (tokens?.ubertoken != null) {
            L.d(this, "Ubertoken exists")
            L.d(L.LogType.UBERTOKEN, "Init session store | restore ubertoken")
            sessionStoreWrapper.setUberToken(tokens.ubertoken)
        } else {
            L.d(this, "Ubertoken doesn't exist")
        }

        if (useSessionCookies) {
            val cookies = sessionCookiesAppSetting.get()
            // Both cookies must be saved; if only one is present, neither is restored.
            if (cookies?.awsElbCookie != null && cookies.sessionCookie != null) {
                L.d(this, "AWSELB cookie exist - ${cookies.awsElbCookie}")
                L.d(this, "JSESSIONID cookie exist")
                sessionStoreWrapper.setAwselb(cookies.awsElbCookie)
                sessionStoreWrapper.setJsessionId(cookies.sessionCookie)
            } else {
                L.d(this, "Session cookies do not exist")
            }
        } else {
            // With cookies turned off, any saved pair is dropped and the wrapper's values are set
            // to null, so cookies saved while the flag was on are not reused.
            sessionCookiesAppSetting.drop()
            sessionStoreWrapper.setAwselb(null)
            sessionStoreWrapper.setJsessionId(null)
        }

        // apply runs on the possibly null locale, so the wrapper receives the saved locale, or
        // null when no language is saved.
        languageNewAppSetting.get()?.locale.apply {
            sessionStoreWrapper.setLocale(this)
        }
    }

    companion object {
        /**
         * Map key under which both reset methods put the current country back after clearing.
         */
        private const val COUNTRY_CODE = "COUNTRY_CODE"
    }

    /**
     * Empty string, not null, when no country is saved.
     */
    val country: String
        get() = countryNewAppSetting.get() ?: ""

    val language: String
        get() = languageNewAppSetting.get()?.iso ?: ""

    val loyaltyTier: LoyaltyTier?
        get() {
            // Stored segments are matched by exact, case-sensitive name on the first element of
            // each pair, checking platinum before gold and gold before silver, so a user holding
            // LOS_GOLD and LOS_SILVER gets GOLD.
            val loyaltyTier = when {
                userAppSetting.get()?.userSegments.orEmpty().any { it.first == "LOS_PLATINUM" } -> LoyaltyTier.PLATINUM
                userAppSetting.get()?.userSegments.orEmpty().any { it.first == "LOS_GOLD" } -> LoyaltyTier.GOLD
                userAppSetting.get()?.userSegments.orEmpty().any { it.first == "LOS_SILVER" } -> LoyaltyTier.SILVER
                else -> null
            }

            // In debug builds any tier found among the debug segments wins over the stored one,
            // even a lower tier: stored LOS_PLATINUM with debug "los_silver" yields SILVER. With
            // no tier among the debug segments, the stored tier stands.
            return if (ApplicationUtils.isDebug()) {
                when {
                    userDebugSegmentsAppSetting.get().orEmpty().any { it.equals("LOS_PLATINUM", ignoreCase = true) } -> LoyaltyTier.PLATINUM
                    userDebugSegmentsAppSetting.get().orEmpty().any { it.equals("LOS_GOLD", ignoreCase = true) } -> LoyaltyTier.GOLD
                    userDebugSegmentsAppSetting.get().orEmpty().any { it.equals("LOS_SILVER", ignoreCase = true) } -> LoyaltyTier.SILVER
                    else -> loyaltyTier
                }
            } else {
                loyaltyTier
            }
        }

    val userId: String
        get() = userAppSetting.get()?.userId ?: ""

    val userName: String
        get() = userAppSetting.get()?.firstName ?: ""

    val userPersonalShopper: PersonalShopperDetails?
        get() = userAppSetting.get()?.personalShopperDetails

    val userSegments: List<String>
        get() {
            // Keeps only the segment name from each stored pair.
            val userAppSettingSegments = userAppSetting.get()?.userSegments.orEmpty().map { it.first }
            return if (ApplicationUtils.isDebug()) {
                val userDebugAppSegments = userDebugSegmentsAppSetting.get().orEmpty()
                // Plain concatenation with stored names first and duplicates kept, so stored [A]
                // and debug [A, B] give [A, A, B].
                userAppSettingSegments + userDebugAppSegments
            } else {
                userAppSettingSegments
            }
        }

    val cookies: SessionCookies
        get() = sessionCookiesAppSetting.get()

    /**
     * Built from the wrapper's in-memory token rather than from the persisted session setting.
     */
    val tokens: SessionTokens
        get() = SessionTokens(sessionStoreWrapper.getUberToken())

    fun incrementSessionCounter() {
        sessionCounterAppSetting.increment()
    }

    fun isEip(): Boolean {
        // False when there is no user or no segment list; matching here ignores letter case.
        val isEip = userAppSetting.get()?.userSegments?.any { it.first.equals("LOS_EIP", ignoreCase = true) } ?: false
        return if (ApplicationUtils.isDebug()) isEip || userDebugSegmentsAppSetting.get().orEmpty().any { it.equals("LOS_EIP", ignoreCase = true) }
        else isEip
    }

    /** Private sales: the EIP sale is for EIP customers; the others for their own segment (debug segments can add one). */
    val isSaleEIP: Boolean get() = isEip()

    /**
     * Both sale flags go through hasSegment, which matches case-insensitively.
     */
    val isSaleTopSpender: Boolean get() = hasSegment("TOP_SPENDER")

    val isSaleSubscriber: Boolean get() = hasSegment("SUBSCRIBER")

    /**
     * The == true comparison turns a missing user or segment list into false before the debug
     * segments are checked, and debug segments count only in debug builds.
     */
    private fun hasSegment(segment: String): Boolean =
        userAppSetting.get()?.userSegments?.any { it.first.equals(segment, ignoreCase = true) } == true ||
            (ApplicationUtils.isDebug() && userDebugSegmentsAppSetting.get().orEmpty().any { it.equals(segment, ignoreCase = true) })

    // Defaults to true when no user or no value is saved.
    fun isInMigration(): Boolean = userAppSetting.get()?.inMigration ?: true

    /**
     * Any of the three tier names counts, in any letter case.
     */
    fun isLoyaltyUser(): Boolean {
        val isLoyaltyUser = userAppSetting.get()?.userSegments?.any { it.first.equals("LOS_PLATINUM", ignoreCase = true) || it.first.equals("LOS_GOLD", ignoreCase = true) || it.first.equals("LOS_SILVER", ignoreCase = true) } ?: false
        return if (ApplicationUtils.isDebug()) isLoyaltyUser || userDebugSegmentsAppSetting.get().orEmpty().any { it.equals("LOS_PLATINUM", ignoreCase = true) || it.equals("LOS_GOLD", ignoreCase = true) || it.equals("LOS_SILVER", ignoreCase = true) }
        else isLoyaltyUser
    }

    /**
     * Any of LOS_STAFF, STAFF or ST_STAFF counts, ignoring case; debug segments add to the stored
     * ones only in debug builds.
     */
    fun isStaff(): Boolean {
        val isStaff = userAppSetting.get()?.userSegments?.any { it.first.equals("LOS_STAFF", ignoreCase = true) || it.first.equals("STAFF", ignoreCase = true) || it.first.equals("ST_STAFF", ignoreCase = true) } ?: false
        return if (ApplicationUtils.isDebug()) isStaff || userDebugSegmentsAppSetting.get().orEmpty().any { it.equals("LOS_STAFF", ignoreCase = true) || it.equals("STAFF", ignoreCase = true) || it.equals("ST_STAFF", ignoreCase = true) }
        else isStaff
    }

    /**
     * Needs both an ubertoken held by the wrapper in memory and a saved user that the extension
     * accepts; either one alone gives false.
     */
    fun isUserAuthenticated(): Boolean = sessionStoreWrapper.getUberToken() != null && userAppSetting.get().isUserAuthenticated()

    /**
     * Short-circuits, so the returning-customer check runs only for an authenticated user.
     */
    fun isUserReturningCustomer(): Boolean = isUserAuthenticated() && userAppSetting.get().isUserReturningCustomer()

    /**
     * Booleans live only in memory; nothing in this store persists them.
     */
    override fun getBoolean(key: String): Boolean? = mapBooleans[key]

    /**
     * For x-uberToken, JSESSIONID, AWSELB and LOCALE the value comes from the persisted settings
     * rather than from mapStrings, so clearing the maps does not change what these keys return.
     * Every other key reads the map and gives null when it is absent.
     */
    override fun getString(key: String): String? {
        return when (key) {
            "x-uberToken" -> ubertokenAppSetting
            "JSESSIONID" -> jsessionIdSetting
            "AWSELB" -> awselbSetting
            "LOCALE" -> localeSetting
            else -> mapStrings[key]
        }
    }

    override fun putBoolean(key: String, value: Boolean?) {
        mapBooleans[key] = value
    }

    /**
     * The map is written first for every key. The checks below also persist four of the keys,
     * while LOCALE is kept only in memory here.
     */
    override fun putString(key: String, value: String?) {
        mapStrings[key] = value

        if (key == "x-uberToken") {
            updateUbertokenAppSetting(value)
        }

        // AWSELB and JSESSIONID reach storage only when session cookies are turned on; see the two
        // update helpers.
        if (key == "AWSELB") {
            updateAwselbSetting(value)
        }

        if (key == "JSESSIONID") {
            updateJsessionIdSetting(value)
        }

        // A null user id is saved as an empty string.
        if (key == "userId") {
            updateUserAppSetting(value)
        }
    }

    /**
     * Forwards to the refresher; force defaults to false.
     */
    fun refreshDependencies(activity: Activity, force: Boolean = false) {
        dependencyRefresher.refreshAllDependencies(activity, force)
    }

    /**
     * Any key is removed from both maps.
     */
    override fun remove(key: String) {
        mapStrings.remove(key)
        mapBooleans.remove(key)

        // Removing the ubertoken also drops the saved user, the session tokens and the cookies.
        if (key == "x-uberToken") {
            userAppSetting.drop()
            sessionAppSetting.drop()
            sessionCookiesAppSetting.drop()
        }
    }

    override fun reset() {
        // Captured before the maps are cleared so it can be put back afterwards.
        val locale = mapStrings["LOCALE"] ?: ""

        L.d(L.LogType.SESSION, this, "Clearing account - logout")
        mapStrings.clear()
        mapBooleans.clear()

        L.d(L.LogType.SESSION, this, "Dropping AccountAppSetting and AccountLastSignedAppSetting")
        userAppSetting.drop()
        sessionAppSetting.drop()
        sessionCookiesAppSetting.drop()
        bagCountAppSetting.drop()
        wishListSelectedAppSetting.drop()
        wishListSortOptionAppSetting.drop()
        wishListAlertsAppSetting.drop()

        // Runs after the drops so that the reported EIP and logged-in flags reflect the state
        // after logout.
        updateFirebaseCrashlyticsCustomData()

        // Restore locale and country
        if (locale.isNotEmpty()) {
            mapStrings["LOCALE"] = locale
        }

        // country reads countryNewAppSetting, which is not dropped above, so the saved country
        // survives logout and is copied back into the map.
        if (country.isNotEmpty()) {
            mapStrings[COUNTRY_CODE] = country
        }

        // Cookies in the app cookie store are cleared as well, after the settings have been
        // dropped.
        cookieStore.clearAllCookies()
        L.d(L.LogType.UBERTOKEN, "Reset session store | drop ubertoken")
    }

    /**
     * Clears the in-memory values and the bag count but leaves the saved user, ubertoken and
     * cookies in place, so the signed-in session carries over (as when the shop's platform
     * changes).
     */
    fun resetKeepingSession() {
        // As in reset, the locale is read before the clear; unlike reset, this leaves the cookie
        // store and the Crashlytics data untouched.
        val locale = mapStrings["LOCALE"] ?: ""
        mapStrings.clear()
        mapBooleans.clear()
        bagCountAppSetting.drop()
        if (locale.isNotEmpty()) {
            mapStrings["LOCALE"] = locale
        }
        if (country.isNotEmpty()) {
            mapStrings[COUNTRY_CODE] = country
        }
    }

    /**
     * Sets the value on the wrapper only; this method writes nothing to the settings itself.
     */
    fun updateAwselb(awselb: String) {
        sessionStoreWrapper.setAwselb(awselb)
    }

    fun updateJsessionId(jsessionid: String) {
        sessionStoreWrapper.setJsessionId(jsessionid)
    }

    fun updateLocale(locale: String) {
        sessionStoreWrapper.setLocale(locale)
    }

    /**
     * Like the other update methods, this sets the wrapper and writes no setting directly.
     */
    fun updateUbertoken(ubertoken: String) {
        L.d(L.LogType.UBERTOKEN, "update ubertoken")
        sessionStoreWrapper.setUberToken(ubertoken)
    }

    private fun updateAwselbSetting(value: String?) {
        if (useSessionCookies) {
            // Read-modify-write: the saved pair is loaded, or a new empty one is made, so updating
            // one cookie keeps the other.
            val sessionCookies = sessionCookiesAppSetting.get() ?: SessionCookies()
            sessionCookies.awsElbCookie = value
            sessionCookiesAppSetting.save(sessionCookies)
        }
    }

    private fun updateJsessionIdSetting(value: String?) {
        if (useSessionCookies) {
            val sessionCookies = sessionCookiesAppSetting.get() ?: SessionCookies()
            sessionCookies.sessionCookie = value
            sessionCookiesAppSetting.save(sessionCookies)
        }
    }

    /**
     * Synchronized so two concurrent user-id updates cannot both read the same user and overwrite
     * each other's save.
     */
    @Synchronized
    private fun updateUserAppSetting(value: String?) {
        val user = userAppSetting.get()

        if (user == null) {
            // With no saved user, a new User holding only the id is created; otherwise copy keeps
            // every other field.
            userAppSetting.save(User(userId = value ?: ""))
        } else {
            userAppSetting.save(user.copy(userId = value ?: ""))
        }

        L.d(L.LogType.SESSION, "Update user id on user app setting=$value")
    }

    private fun updateUbertokenAppSetting(value: String?) {
        L.d(L.LogType.UBERTOKEN, "Update ubertoken app setting")

        // Saves only when the new tokens differ from the saved ones by equals, so repeating the
        // same token does not write again; a null value is saved as tokens with a null ubertoken.
        SessionTokens(value).let {
            if (it != sessionAppSetting.get()) {
                sessionAppSetting.save(it)
            }
        }
    }

    /**
     * Backing reads for getString's special keys, each null when the setting or its field is
     * missing.
     */
    private val ubertokenAppSetting: String?
        get() = sessionAppSetting.get()?.ubertoken

    private val awselbSetting: String?
        get() = sessionCookiesAppSetting.get()?.awsElbCookie

    private val jsessionIdSetting: String?
        get() = sessionCookiesAppSetting.get()?.sessionCookie

    private val localeSetting: String?
        get() = languageNewAppSetting.get()?.locale

    /**
     * Sends the current EIP and logged-in flags to Crashlytics as custom data; reset calls this
     * after dropping the user.
     */
    private fun updateFirebaseCrashlyticsCustomData() {
        FirebaseCrashlytics.getInstance().addCustomData(
            mapOf(
                CrashlyticsCustomKey.IS_EIP to isEip(),
                CrashlyticsCustomKey.LOGGED_IN to isUserAuthenticated()
            )
        )
    }
}

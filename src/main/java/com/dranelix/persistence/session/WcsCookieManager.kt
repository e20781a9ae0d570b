package com.dranelix.persistence.session

import android.webkit.CookieManager
import com.adobe.mobile.Analytics
import com.dranelix.core.L
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.R
import com.dranelix.persistence.environment.EnvironmentManager
import com.dranelix.persistence.settings.AffiliateTrackingAppSetting
import javax.inject.Inject
import javax.inject.Named

/**
 * Puts the session (ubertoken, session cookies), the device, localisation, analytics and affiliate
 * cookies in the WebView's cookie store for the shop's domain, and reads back the session cookies
 * the web pages renewed.
 */
class WcsCookieManager @Inject constructor(
    private val sessionStore: AppSessionStore,
    @Named("appVersionName") private val versionName: String,
    environmentManager: EnvironmentManager,
    private val affiliateTrackingAppSetting: AffiliateTrackingAppSetting,
) {

    private val cookieManager: CookieManager = CookieManager.getInstance()

    /** The cookie domain of the web view's base URL (".shop.example" for "https://www.shop.example"). */
    private val domain: String = environmentManager.webViewBaseUrl
        .replace("https://www.", ".")
        .replace("https://", ".")
        .replace("http://www.", ".")
        .replace("http://", ".")

    fun initialise() {
        cookieManager.setCookie(domain, "$KEY_UBERTOKEN=${sessionStore.tokens.ubertoken.orEmpty()}")
        setSessionCookies()
        cookieManager.setCookie(domain, "$KEY_NATIVE_APP=android")
        cookieManager.setCookie(domain, "CLIENTINFO=\"deviceType=smartphone&platform=android\"")
        if (ApplicationUtils.isDebug() || ApplicationUtils.isBeta()) {
            cookieManager.setCookie(domain, "$KEY_MOBILE=${resources.getString(R.string.debug_access_value)}")
        }
        setAnalyticsCookies()
        affiliateTrackingAppSetting.get().forEach { (key, value) -> cookieManager.setCookie(domain, "$key=${value.orEmpty()}") }

        // Only the cookie names are logged; values may hold session tokens.
        (cookieManager.getCookie(domain) ?: "").split(";").forEach { L.d(this, it.trim().substringBefore("=")) }

        cookieManager.setCookie(domain, "$KEY_COUNTRY_ISO=${sessionStore.country}")
        cookieManager.setCookie(domain, "$KEY_LANGUAGE_ISO=${sessionStore.language}")
    }

    /** Saves a non-empty ubertoken, JSESSIONID or AWSELB the web pages set that differs from the stored one. */
    fun checkForUpdatedCookies() {
        val cookies = (cookieManager.getCookie(domain) ?: "").split("; ")
            .associate { it.substringBefore("=").trim() to it.substringAfter("=", "") }

        cookies[KEY_UBERTOKEN]?.takeIf { it.isNotEmpty() && it != sessionStore.tokens.ubertoken }?.let {
            L.d(this, "Ubertoken updated")
            sessionStore.updateUbertoken(it)
        }
        cookies["JSESSIONID"]?.takeIf { it.isNotEmpty() && it != sessionStore.cookies.sessionCookie }?.let {
            L.d(this, "JSESSIONID cookie updated")
            sessionStore.updateJsessionId(it)
        }
        cookies["AWSELB"]?.takeIf { it.isNotEmpty() && it != sessionStore.cookies.awsElbCookie }?.let {
            L.d(this, "AWSELB cookie updated")
            sessionStore.updateAwselb(it)
        }
    }

    /** Removes every WebView cookie, not only the shop's. */
    fun clearCookies() {
        cookieManager.removeAllCookies(null)
    }

    /** The cookie header of the shop's domain, keyed by the domain. */
    fun getAllCookies(): Map<String, String> = hashMapOf(domain to (cookieManager.getCookie(domain) ?: ""))

    private val resources get() = ApplicationUtils.appContext.resources

    private fun setSessionCookies() {
        if (resources.getBoolean(R.bool.use_awselb_jsession_cookies)) {
            val cookies = sessionStore.cookies
            cookieManager.setCookie(domain, "JSESSIONID=${cookies.sessionCookie.orEmpty()}")
            cookieManager.setCookie(domain, "AWSELB=${cookies.awsElbCookie.orEmpty()}")
        }
    }

    private fun setAnalyticsCookies() {
        cookieManager.setCookie(domain, "mobileAppName=${resources.getString(R.string.mis_tracking_app_name)}")
        cookieManager.setCookie(domain, "mobileAppVersion=$versionName")
        if (resources.getBoolean(R.bool.enable_gtm_analytics)) {
            cookieManager.setCookie(domain, "s_vi_app=${Analytics.getTrackingIdentifier()}")
        }
    }

    companion object {
        const val KEY_NATIVE_APP = "nativeapp"
        const val KEY_COUNTRY_ISO = "country_iso"
        const val KEY_LANGUAGE_ISO = "lang_iso"
        private const val KEY_UBERTOKEN = "ubertoken"
        private const val KEY_MOBILE = "Y-Mobile"
    }
}

/*
 * Writes session, device, access, analytics and localisation cookies into the WebView's shared
 * cookie store for one base domain, and copies changed session cookies back into the session
 * store. initialise pushes values from the session store and app resources outward.
 * checkForUpdatedCookies parses the WebView's cookie header and saves a new ubertoken, JSESSIONID
 * or AWSELB only when it is non-empty and differs from the stored value.
 */
package com.dranelix.android.base.ui.presenter.webview

import javax.inject.Inject
import android.webkit.CookieManager
import com.adobe.mobile.Analytics
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.EnvironmentUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.core.L
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.EnvironmentAppSetting

/**
 * A convenience class for managing (adding/removing) cookies from WebView.
 */
class WcsCookieManager @Inject constructor(
    private val sessionStore: AppSessionStore,
    private val versionName: String,
    environmentAppSetting: EnvironmentAppSetting,
) {

    private val cookieManager: CookieManager = CookieManager.getInstance()
    /**
     * Evaluated once when the object is built, so a later change of environment setting does not
     * move the cookies to another domain.
     */
    private val domain: String = EnvironmentUtils.getCookieBaseUrl(environmentAppSetting.get())

    fun initialise() {
        setUbertokenCookie(domain)
        setSessionCookies(domain)
        setDeviceTypeCookie(domain)
        setAccessCookie(domain)
        setAnalyticsCookies(domain)

        // getCookie gives a header such as "a=1; b=2", or null when nothing is stored, which
        // becomes an empty string. Splitting on whitespace yields "a=1;" and "b=2", and
        // substringBefore then keeps only "a" and "b".
        val cookies = cookieManager.getCookie(domain) ?: ""
        val cookieList = cookies.split("""\s+""".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (item in cookieList) {
            // Only the cookie name is logged, values may hold session tokens
            L.d(this, item.substringBefore("="))
        }
        // Runs after the logging loop, so the localisation cookies never appear among the logged
        // names.
        setLocalisationCookies()
    }

    fun checkForUpdatedCookies() {
        var ubertoken: String? = null
        var jsessionid: String? = null
        var awsElb: String? = null
        val cookiesString = cookieManager.getCookie(domain)
        // Example: "ubertoken=abc; JSESSIONID=x1" splits into "ubertoken=abc" and "JSESSIONID=x1".
        // A null header gives no parts, so nothing is updated.
        val parts = cookiesString?.split("""; """.toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: emptyArray()
        for (part in parts) {
            // Matching is by substring, so any part whose text contains "ubertoken" is handled
            // here and skips the JSESSIONID and AWSELB checks.
            if (part.contains(KEY_UBERTOKEN)) {
                val value = part.replace("$KEY_UBERTOKEN=", "")
                if (value.isNotNullOrEmpty()) {
                    ubertoken = value
                }
            } else if (part.contains("JSESSIONID")) {
                val temp = part.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Takes the text after the first "=". For "JSESSIONID=" the trailing empty piece
                // is dropped and getOrNull gives null, which the checks below ignore.
                jsessionid = temp.getOrNull(1)
            } else if (part.contains("AWSELB")) {
                val temp = part.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                awsElb = temp.getOrNull(1)
            }
        }
        // A cookie that is missing or empty in the WebView never clears the stored value; the ?:
        // "" only satisfies the non-null parameter.
        if (ubertoken.isNotNullOrEmpty() && ubertoken != sessionStore.tokens.ubertoken) {
            L.d(this, "Ubertoken updated")
            sessionStore.updateUbertoken(ubertoken ?: "")
        }
        if (jsessionid.isNotNullOrEmpty() && jsessionid != sessionStore.cookies.sessionCookie) {
            L.d(this, "JSESSIONID cookie updated")
            sessionStore.updateJsessionId(jsessionid ?: "")
        }
        if (awsElb.isNotNullOrEmpty() && awsElb != sessionStore.cookies.awsElbCookie) {
            L.d(this, "AWSELB cookie updated")
            sessionStore.updateAwselb(awsElb ?: "")
        }
    }

    fun clearCookies() {
        cookieManager.removeAllCookies(null)
    }

    private fun setAccessCookie(url: String) {
        if (ApplicationUtils.isDebug() || ApplicationUtils.isBeta()) {
            cookieManager.setCookie(url, "$KEY_MOBILE=${ApplicationResourceUtils.resources.getString(R.string.debug_access_value)}")
        }
    }

    private fun setLocalisationCookies() {

        // Each name is set twice. The later setCookie for the same name and domain replaces the
        // earlier one, leaving the session's country and language.
        cookieManager.setCookie(domain, "$KEY_COUNTRY_ISO=''")
        cookieManager.setCookie(domain, "$KEY_LANGUAGE_ISO=''")

        cookieManager.setCookie(domain, "$KEY_COUNTRY_ISO=${sessionStore.country}")
        cookieManager.setCookie(domain, "$KEY_LANGUAGE_ISO=${sessionStore.language}")
    }

    private fun setAnalyticsCookies(url: String) {
        cookieManager.setCookie(
            url,
            "mobileAppName=${ApplicationResourceUtils.resources.getString(R.string.mis_tracking_app_name)}"
        )
        cookieManager.setCookie(url, "mobileAppVersion=$versionName")

        if (ApplicationUtils.enableGtmAnalytics()) {
            cookieManager.setCookie(url, "s_vi_app=${Analytics.getTrackingIdentifier()}")
        }
    }

    private fun setDeviceTypeCookie(url: String) {
        cookieManager.setCookie(url, "$KEY_NATIVE_APP=android")
        cookieManager.setCookie(url, "CLIENTINFO=\"deviceType=smartphone&platform=android\"")
    }

    private fun setUbertokenCookie(url: String) {
        cookieManager.setCookie(url, "$KEY_UBERTOKEN=${sessionStore.tokens.ubertoken.orEmpty()}")
    }

    private fun setSessionCookies(url: String) {
        L.d(this, "Cookie domain - $url")
        val cookies = sessionStore.cookies

        // JSESSIONID and AWSELB are pushed only when this resource flag is on, yet
        // checkForUpdatedCookies reads them back either way.
        if (ApplicationResourceUtils.resources.getBoolean(R.bool.use_awselb_jsession_cookies)) {
            var cookie = "JSESSIONID=${cookies.sessionCookie.orEmpty()}"
            L.d(this, "Cookie JSESSIONID set")
            cookieManager.setCookie(url, cookie)

            cookie = "AWSELB=${cookies.awsElbCookie.orEmpty()}"
            L.d(this, "Cookie AWSELB - $cookie")
            cookieManager.setCookie(url, cookie)
        }
    }

    fun getAllCookies(): Map<String, String> {
        val cookies = hashMapOf<String, String>()
        val url = domain

        val cookie = cookieManager.getCookie(url)
        cookies[url] = cookie

        return cookies
    }

    companion object {
        const val KEY_NATIVE_APP = "nativeapp"
        private const val KEY_UBERTOKEN = "ubertoken"
        private const val KEY_MOBILE = "Y-Mobile"
        const val KEY_COUNTRY_ISO = "country_iso"
        const val KEY_LANGUAGE_ISO = "lang_iso"
    }
}

package com.dranelix.android.base.ui.presenter.webview.legacy

import android.webkit.CookieManager
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.http.session.cookie.`var`.Basket
import com.dranelix.api.client.core.http.session.cookie.`var`.Session
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import javax.inject.Inject
import javax.inject.Named

/**
 * Writes the app, device and locale cookies of the legacy site for the brand domain into the
 * WebView's (process-wide) cookie store, and copies the basket and session cookies the API client
 * holds, so legacy pages open with the app's session.
 */
class LegacyCookieManager @Inject constructor(
    @Named("appVersionName") versionName: String,
    @Named("isTablet") isTablet: Boolean,
    @Named("brandCookieDomain") private val domain: String,
    private val basket: Basket,
    private val session: Session,
    private val languageManager: LanguageManager,
    private val countryManager: CountryManager,
    brand: Brand
) {

    @JvmField var versionName: String = versionName
    @JvmField var isTablet: Boolean = isTablet
    @JvmField var brand: Brand = brand
    @JvmField var countryOldAppSetting: CountryOldAppSetting? = null
    @JvmField var countryNewAppSetting: CountryNewAppSetting? = null
    @JvmField var languageOldAppSetting: LanguageOldAppSetting? = null
    @JvmField var languageNewAppSetting: LanguageNewAppSetting? = null

    private val cookieManager: CookieManager = CookieManager.getInstance()

    fun initialise() {
        when (brand) {
            Brand.MRP -> {
                cookieManager.setCookie(domain, "napIPadApp=true")
                cookieManager.setCookie(domain, "napMobileApp=true")
            }
            else -> cookieManager.setCookie(domain, if (isTablet) "napIPadApp=true" else "napMobileApp=true")
        }
        if (brand == Brand.TON) {
            cookieManager.setCookie(domain, "theoutnet_client=ios")
        }
        cookieManager.setCookie(domain, "cookiePrivacyPolicy=true")
        cookieManager.setCookie(domain, "domain=$domain")
        cookieManager.setCookie(domain, "mobileAppName=${ApplicationResourceUtils.resources.getString(R.string.mis_tracking_app_name)}")
        cookieManager.setCookie(domain, "mobileAppVersion=$versionName")
        cookieManager.setCookie(domain, "country_iso=${countryManager.getCountryIso()}")
        cookieManager.setCookie(domain, "lang_iso=${languageManager.getLanguageIsoOrDefault()}")
        // The basket cookie is written under its own domain; with none, this step is skipped.
        basket.get()?.let { cookieManager.setCookie(it.domain, "${it.name}=${it.value}") }
        checkLoginCookieTransferred()
    }

    /**
     * False only when there is no session cookie; otherwise the WebView holds the session
     * name=value pair for that cookie's domain.
     */
    fun checkLoginCookieTransferred(): Boolean {
        val sessionCookie = session.get() ?: return false
        val sessionString = "${sessionCookie.name}=${sessionCookie.value}"
        val webViewCookies = cookieManager.getCookie(sessionCookie.domain)
        if (webViewCookies == null || !webViewCookies.contains(sessionString)) {
            cookieManager.setCookie(sessionCookie.domain, sessionString)
        }
        return true
    }

    fun clearCookies() {
        cookieManager.removeAllCookies(null)
    }
}

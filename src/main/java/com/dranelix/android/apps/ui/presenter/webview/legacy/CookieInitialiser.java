/*
 * Seeds the shared Android WebView CookieManager with app state before a web page loads, and makes
 * sure the signed-in session cookie has reached it. The constructor receives the session, basket
 * and cookie domain. Brand, country, language, version name and tablet flag arrive by field
 * injection afterwards, so initialise must not run until those fields are filled. initialise
 * writes device and brand flags, locale and app identity cookies, then copies the basket cookie.
 * checkLoginCookieTransferred copies the session cookie only when the WebView lacks it, and
 * clearCookies empties the manager.
 */
package com.dranelix.android.apps.ui.presenter.webview.legacy;

import android.webkit.CookieManager;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.core.L;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.http.session.cookie.Cookie;
import com.dranelix.api.client.core.http.session.cookie.var.Basket;
import com.dranelix.api.client.core.http.session.cookie.var.Session;

import javax.inject.Inject;
import javax.inject.Named;

public class CookieInitialiser {

    private final CookieManager cookieManager;
    private final Session session;
    private final Basket basket;
    /**
     * Domain that every app cookie in initialise is set under; the basket and session cookies use
     * their own domains instead.
     */
    private final String domain;

    @Inject
    Brand brand;
    @Inject
    CountryOldAppSetting countryOldAppSetting;
    @Inject
    LanguageOldAppSetting languageOldAppSetting;
    @Inject
    @Named("appVersionName")
    String versionName;
    @Inject
    @Named("isTablet")
    protected boolean isTablet;

    @Inject
    public CookieInitialiser(Session session, Basket basket, @Named("brandCookieDomain") String domain) {
        this.session = session;
        this.basket = basket;
        this.domain = domain;
        // CookieManager.getInstance returns a process-wide instance, so cookies set here are seen
        // by every WebView in the app.
        cookieManager = CookieManager.getInstance();
    }

    /**
     * isMyOrdersPage only matters in the MRP branch, where it suppresses the mobile flag; the
     * other brands ignore it.
     */
    public void initialise(boolean isMyOrdersPage) {
        // A brand outside these three cases gets no device flag but still receives all the common
        // cookies below.
        switch (brand) {
            case NAP:
                if (isTablet) {
                    cookieManager.setCookie(domain, "napIPadApp=true");
                } else {
                    cookieManager.setCookie(domain, "napMobileApp=true");
                }
                break;
            case MRP:
                // MRP always gets the tablet flag, plus the mobile flag unless the orders page is
                // opening, so on that page only the tablet flag is set by this call.
                cookieManager.setCookie(domain, "napIPadApp=true");
                if (!isMyOrdersPage) {
                    cookieManager.setCookie(domain, "napMobileApp=true");
                }
                break;
            case TON:
                if (isTablet) {
                    cookieManager.setCookie(domain, "napIPadApp=true");
                } else {
                    cookieManager.setCookie(domain, "napMobileApp=true");
                }
                // TON adds one more client cookie after its device flag.
                cookieManager.setCookie(domain, "theoutnet_client=ios");
                break;
        }
        cookieManager.setCookie(domain, "cookiePrivacyPolicy=true");
        cookieManager.setCookie(domain, "domain=" + domain);
        cookieManager.setCookie(domain, "mobileAppName=" + NapApplication.getInstance().getString(R.string.mis_tracking_app_name));
        cookieManager.setCookie(domain, "mobileAppVersion=" + versionName);
        // Country and channel both come from the stored country setting, which is read again for
        // each cookie.
        cookieManager.setCookie(domain, "country_iso=" + countryOldAppSetting.get().getCountryIso());
        // The setting's value is cast to Language to read its iso field, so it must hold a
        // Language or this throws.
        cookieManager.setCookie(domain, "lang_iso=" + ((Language) languageOldAppSetting.get()).iso);
        cookieManager.setCookie(domain, "channel=" + countryOldAppSetting.get().getChannel());
        Cookie basketCookie = basket.get();
        // With no basket cookie nothing is copied; otherwise it is written as name=value under its
        // own domain, e.g. name bag and value 42 give bag=42.
        if (basketCookie != null) {
            String cookieString = basketCookie.getName() + "=" + basketCookie.getValue();
            cookieManager.setCookie(basketCookie.getDomain(), cookieString);
        }
    }

    /**
     * Returns false only when the app has no session cookie; otherwise it ensures the WebView
     * holds that cookie and returns true.
     */
    public boolean checkLoginCookieTransferred() {
        Cookie sessionCookie = session.get();
        if (sessionCookie == null) {
            return false;
        }
        String sessionString = sessionCookie.getName() + "=" + sessionCookie.getValue();
        String webviewCookies = cookieManager.getCookie(sessionCookie.getDomain());
        // getCookie yields null when the domain has no cookies; the contains test avoids writing
        // the same name=value pair a second time.
        if (webviewCookies == null || !webviewCookies.contains(sessionString)) {
            cookieManager.setCookie(sessionCookie.getDomain(), sessionString);
        }
        return true;
    }

    public void clearCookies() {
        // Removal runs asynchronously, and the toast comes from the callback once it finishes,
        // whatever boolean it reports.
        cookieManager.removeAllCookies(value -> L.showToast("All Cookies Deleted"));
    }
}

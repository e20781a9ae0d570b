/*
 * Copies session and client details from AppSessionStore into the process-wide WebView cookie
 * store for two domains, and later reads the cookies back so values changed by web pages are saved
 * to the store. initialise() writes the same six cookies to domain and then to cnDomain, but
 * checkForUpdatedCookies() reads back only domain. versionName is set by field injection after the
 * constructor runs, so initialise() needs an injected instance; otherwise mobileAppVersion is
 * written as "null".
 */
package com.dranelix.android.apps.ui.presenter.webview;

import android.webkit.CookieManager;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.utils.L;
import com.dranelix.android.apps.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

public class WcsCookieManager {

    public static final String KEY_JSESSIONID = "JSESSIONID";
    public static final String KEY_AWSELB = "AWSELB";

    private static final String KEY_UBERTOKEN = "ubertoken";
    private final String domain;
    private final String cnDomain;

    @Inject @Named("appVersionName") String versionName;

    private final CookieManager cookieManager;
    private final AppSessionStore sessionStore;

    @Inject
    WcsCookieManager(AppSessionStore sessionStore, @Named("WcsCookieDomain") String domain, @Named("WcsCookieCnDomain") String cnDomain) {
        this.sessionStore = sessionStore;
        this.domain = domain;
        this.cnDomain = cnDomain;

        // CookieManager.getInstance() returns the shared WebView cookie store, so cookies set here
        // are seen by every WebView in the app and are not owned by this object.
        cookieManager = CookieManager.getInstance();
    }

    /**
     * Each domain receives ubertoken, JSESSIONID, AWSELB, CLIENTINFO, mobileAppName and
     * mobileAppVersion, in that order. A missing session value is written as empty, so a null
     * ubertoken gives "ubertoken=".
     */
    public void initialise() {
        setUbertokenCookie(domain);
        setSessionCookies(domain);
        setDeviceTypeCookie(domain);
        setAnalyticsCookies(domain);

        //cn
        setUbertokenCookie(cnDomain);
        setSessionCookies(cnDomain);
        setDeviceTypeCookie(cnDomain);
        setAnalyticsCookies(cnDomain);

        //debug: log cookie names only, values hold session tokens
        String[] cookies = cookieManager.getCookie(domain).split("\\s+");
        // A header such as "JSESSIONID=abc; AWSELB=xyz" splits on whitespace into
        // "JSESSIONID=abc;" and "AWSELB=xyz". Taking the text before the first '=' logs only
        // JSESSIONID and AWSELB.
        for (String cookie : cookies) {
            L.d(this, cookie.split("=")[0]);
        }
        cookies = cookieManager.getCookie(cnDomain).split("\\s+");
        for (String cookie : cookies) {
            L.d(this, cookie.split("=")[0]);
        }
    }

    /**
     * Keyed by domain, with the full cookie header string for that domain as the value. If the two
     * domains are equal, the second put replaces the first and leaves one entry.
     */
    public Map<String, String> getAllCookies() {
        Map<String, String> cookies = new HashMap<>();
        cookies.put(domain, cookieManager.getCookie(domain));
        cookies.put(cnDomain, cookieManager.getCookie(cnDomain));

        return cookies;
    }

    public void clearCookies() {
        // Removes every cookie in the shared store, not only the two domains set here. The null
        // callback means no one is told when removal finishes.
        cookieManager.removeAllCookies(null);
    }

    private void setUbertokenCookie(String domain) {
        String cookie = KEY_UBERTOKEN + "=" + Objects.toString(sessionStore.getTokens().getUberToken(), "");
        cookieManager.setCookie(domain, cookie);
    }

    private void setSessionCookies(String domain) {
        AppSessionStore.SessionCookies sessionCookies = sessionStore.getCookies();
        String cookie = KEY_JSESSIONID + "=" + Objects.toString(sessionCookies.getSessionCookie(), "");
        cookieManager.setCookie(domain, cookie);
        cookie = KEY_AWSELB + "=" + Objects.toString(sessionCookies.getAwselbCookie(), "");
        cookieManager.setCookie(domain, cookie);
    }

    private void setDeviceTypeCookie(String domain) {
        cookieManager.setCookie(domain, "CLIENTINFO=\"deviceType=smartphone&platform=android\"");
    }

    private void setAnalyticsCookies(String domain) {
        cookieManager.setCookie(domain, "mobileAppName=" + NapApplication.getInstance().getString(R.string.mis_tracking_app_name));
        cookieManager.setCookie(domain, "mobileAppVersion=" + versionName);
    }

    public void checkForUpdatedCookies() {
        String allCookies = cookieManager.getCookie(domain);
        if (allCookies == null) return;
        // Pairs are separated by "; ", so each element is one name=value pair. A later matching
        // pair overwrites an earlier one.
        String[] cookies = allCookies.split("; ");
        String tokenFromString = null;
        String jsessionId = null;
        String awselb = null;

        for (String cookie : cookies) {
            if (cookie.contains(KEY_UBERTOKEN)) {
                String tempTokenFromString = cookie.replace(KEY_UBERTOKEN + "=", "");
                if (!StringUtils.isNullOrEmpty(tempTokenFromString)) tokenFromString = tempTokenFromString;
            } else if (cookie.contains(KEY_JSESSIONID)) {
                // The -1 limit keeps a trailing empty string, so "JSESSIONID=" splits into
                // ["JSESSIONID", ""]. Index 1 is then "" instead of throwing
                // ArrayIndexOutOfBoundsException.
                jsessionId = cookie.split("=", -1)[1]; //can also be empty here
            } else if (cookie.contains(KEY_AWSELB)) {
                awselb = cookie.split("=", -1)[1]; //can also be empty here
            }
        }

        // A value is saved only if it is non-empty and differs from the stored one. For example,
        // "ubertoken=T2; JSESSIONID=; AWSELB=E1" with a stored T1 updates the ubertoken and skips
        // the empty JSESSIONID.
        if (StringUtils.isNotNullOrEmpty(tokenFromString) && sessionStore.getTokens() != null && !tokenFromString.equals(sessionStore.getTokens().getUberToken())) {
            L.d(this, "Ubertoken updated");
            sessionStore.updateUbertoken(tokenFromString);
        }
        if (StringUtils.isNotNullOrEmpty(jsessionId) && sessionStore.getCookies() != null && !jsessionId.equals(sessionStore.getCookies().getSessionCookie())) {
            L.d(this, "JSESSIONID cookie updated");
            sessionStore.updateJsessionId(jsessionId);
        }
        if (StringUtils.isNotNullOrEmpty(awselb) && sessionStore.getCookies() != null && !awselb.equals(sessionStore.getCookies().getAwselbCookie())) {
            L.d(this, "AWSELB cookie updated");
            sessionStore.updateAwselb(awselb);
        }
    }

}

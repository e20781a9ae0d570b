/*
 * Gathers static helpers used across the app: feature switches read from boolean resources,
 * several of them also limited to debuggable builds; per-environment base URLs and client IDs
 * chosen by matching an environment name; memory and StrictMode helpers; and small UI, store,
 * share and restart actions. Most helpers reach resources and system services through the
 * application object returned by NapApplication.getInstance(), so they depend on that object being
 * available. The URL selectors share one choice: when enableEnvironmentAppSetting() is true they
 * use the caller's environment string, otherwise the built-in wcs_environment resource. StrictMode
 * setup installs a wrapping error stream that writes a heap dump when a VM policy violation line
 * is printed.
 */
package com.dranelix.android.apps.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.dranelix.android.apps.BuildConfig;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.security.InvalidParameterException;

/**
 * All members are static; the only mutable state is the isEspressoTest flag, and the cached ART
 * check is fixed when the class is initialised.
 */
public class ApplicationUtils {
    /**
     * clearMemory pops a fragment only when the back stack holds more than this many entries, so
     * at least five.
     */
    private static final int BACK_STACK_ON_LOW_MEMORY_THRESHOLD = 4;
    /**
     * Compared with equalsIgnoreCase in the production branches, so a caller passing "CN" matches
     * as well as "cn".
     */
    private static final String COUNTRY_CHINA = "cn";
    /**
     * Free heap limit in megabytes for clearMemory; less than 30 MB free counts as low memory.
     */
    private static final int MEMORY_THRESHOLD = 30;

    private static final String HTTP_PREFIX = "http:";
    private static final String HTTPS_PREFIX = "https:";

    /**
     * Public keys that other code can share; none of them is read inside this class.
     */
    public static final String FROM_PUSH = "fromPush";
    public static final String FROM_EDIT = "FROM_EDIT_APP";
    public static final String FROM_SCAN = "fromScan";

    /**
     * Package-private values; they are the only strings the PorterDigitalType annotation below
     * accepts.
     */
    static final String PORTER_DIGITAL_NATIVE  = "native";
    static final String PORTER_DIGITAL_WEBVIEW = "webview";
    static final String PORTER_DIGITAL_OFF     = "off";

    /**
     * Environment names compared case-insensitively by the URL and client ID selectors below; most
     * of those selectors throw InvalidParameterException for a name outside this set.
     */
    public static final String ENVIRONMENT_INTERNAL = "internal";
    public static final String ENVIRONMENT_DEV02 = "dev02";
    public static final String ENVIRONMENT_DEV05 = "dev05";
    public static final String ENVIRONMENT_INTEG = "integ";
    public static final String ENVIRONMENT_STAGING = "staging";
    public static final String ENVIRONMENT_PERF = "perf";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    /**
     * Permission request code exposed for callers; this class never reads it.
     */
    public static final int MY_PERMISSIONS_REQUEST_GET_ACCOUNTS = 1;

    /**
     * Set by test code through setIsEspressoTest; the getter also requires BuildConfig.DEBUG, so a
     * non-debug build reports false even when the flag was set.
     */
    private static boolean isEspressoTest = false;
    public static void setIsEspressoTest(boolean isEspressoTest) {
        ApplicationUtils.isEspressoTest = isEspressoTest;
    }
    public static boolean isEspressoTest() {
        return isEspressoTest && BuildConfig.DEBUG;
    }

    /**
     * Reads FLAG_DEBUGGABLE from the installed ApplicationInfo at runtime rather than
     * BuildConfig.DEBUG, so any build type marked debuggable answers true.
     */
    public static boolean isDebug() {
        boolean debuggable = false;

        ApplicationInfo appInfo = NapApplication.getInstance().getApplicationInfo();
        // Without an ApplicationInfo the method keeps its default and reports a non-debuggable
        // build.
        if (appInfo != null) {
            debuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }

        return debuggable;
    }

    /**
     * True on API 21 (LOLLIPOP) and later; older devices get false.
     */
    public static boolean isDeviceStillSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Each enable* switch reads a boolean resource, so its value can differ per build variant or
     * resource qualifier without any code change.
     */
    public static boolean enableOnBoarding() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_on_boarding);
    }

    public static boolean enableDowntime() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_downtime);
    }

    public static boolean enableOmniture() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_omniture);
    }

    public static boolean enableCeddlTracking() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_ceddl_analytics);
    }

    public static boolean enableGoogleAnalytics() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_google_analytics);
    }

    public static boolean enableFacebook() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_facebook);
    }

    /**
     * Switches that are ANDed with isDebug(), like this one, yield false in a non-debuggable build
     * even when their resource is true.
     */
    public static boolean enableRtlSupport() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_rtl_support) && isDebug();
    }

    public static boolean enableAutocompleteAdddress() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_autocomplete_address);
    }

    public static boolean enablePurchaseTracking(){
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_purchase_tracking);
    }

    public static boolean enableMigration() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_migration);
    }

    public static boolean enableNewSizeChart() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_new_size_chart) && isDebug();
    }

    public static boolean enableChangeLanguage() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_change_language);
    }

    public static boolean enableApproxPrice() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_approx_price);
    }

    public static boolean enableSaleDebug() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_sale_debug) && isDebug();
    }

    public static boolean enableGdprDebug() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_gdpr_debug) && isDebug();
    }

    public static boolean enableCardScanning() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_card_scanning);
    }

    public static boolean enableEipAnonymous() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_eip_anonymous) && isDebug();
    }

    public static boolean enableToastMessages() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_toast_messages);
    }

    /**
     * The log_* switches from here on are all limited to debuggable builds in the same way.
     */
    public static boolean enableLogCache() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.log_caching) && isDebug();
    }

    public static boolean enableLogAnalytics() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.log_analytics) && isDebug();
    }

    public static boolean enableLogLifecycle() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.log_lifecycle) && isDebug();
    }

    public static boolean enableLogSync() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.log_sync) && isDebug();
    }

    public static boolean enableLogObservables() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.log_observables) && isDebug();
    }

    public static boolean enableLogFirebase() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.log_firebase) && isDebug();
    }

    public static boolean enableEIPPreviewMessageOverride() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.eip_override_message_state) && isDebug();
    }

    public static boolean enableGoogleSmartPassword() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_google_smart_password);
    }

    public static boolean enableBaynoteRecommendations() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.enable_baynote) && isDebug();
    }

    /**
     * True only when the wcs_environment resource is empty and the build is debuggable; in that
     * case the selectors below take the environment from the caller's app setting, and otherwise
     * they use the resource value.
     */
    public static boolean enableEnvironmentAppSetting() {
        String environment = NapApplication.getInstance().getResources().getString(R.string.wcs_environment);
        return environment.isEmpty() && isDebug();
    }

    public static boolean showEmailPromotionsCheckbox() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.show_email_promotions_checkbox);
    }

    public static boolean useHomePageCMSEvents() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.use_homepage_cms_events);
    }

    public static boolean supportsLegacy() {
        return NapApplication.getInstance().getResources().getBoolean(R.bool.use_legacy);
    }

    /**
     * Shown exactly in debuggable builds; no resource is consulted.
     */
    public static boolean showLandingTabsRefreshButton() {
        return isDebug();
    }

    /**
     * Picks the environment name, then maps it to a URL resource. Example: with the app setting in
     * use and appSettingEnvironment "Staging", the staging URL is returned; for "production" with
     * currentCountry "CN" the cn production URL is returned, and any other country gets the
     * default production URL. The country matters only in the production branch, but it must be
     * non-null there, since equalsIgnoreCase is called on it.
     */
    public static String getApiConnectBaseUrl(String currentCountry, String appSettingEnvironment) {
        String apiConnectUrl;
        String environment;
        NapApplication application = NapApplication.getInstance();

        // This same choice opens every environment selector below except the GDPR, common and
        // naptcha ones.
        if (enableEnvironmentAppSetting()) {
            environment = appSettingEnvironment;
        } else {
            environment = application.getResources().getString(R.string.wcs_environment);
        }

        if (environment.equalsIgnoreCase(ENVIRONMENT_DEV02)) {
            apiConnectUrl = application.getResources().getString(R.string.api_connect_dev02_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_DEV05)){
            apiConnectUrl = application.getResources().getString(R.string.api_connect_dev05_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_INTEG)){
            apiConnectUrl = application.getResources().getString(R.string.api_connect_integ_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_PERF)){
            apiConnectUrl = application.getResources().getString(R.string.api_connect_perf_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_INTERNAL)){
            apiConnectUrl = application.getResources().getString(R.string.api_connect_internal_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_STAGING)){
            apiConnectUrl = application.getResources().getString(R.string.api_connect_staging_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_PRODUCTION)) {
            if (currentCountry.equalsIgnoreCase(COUNTRY_CHINA)) {
                apiConnectUrl = application.getResources().getString(R.string.api_connect_cn_production_base_url);
            } else {
                apiConnectUrl = application.getResources().getString(R.string.api_connect_production_base_url);
            }
        }else{
            // Unknown or misspelled names get no fallback URL; callers receive this unchecked
            // exception, a subclass of IllegalArgumentException.
            throw new InvalidParameterException();
        }
        return apiConnectUrl;
    }

    /**
     * Chooses between the dev and production GDPR URLs from enableGdprDebug(), which already
     * includes the debuggable check, not from any environment name.
     */
    public static String getGdprApiBaseUrl() {
        NapApplication application = NapApplication.getInstance();
        return enableGdprDebug()
                ? application.getResources().getString(R.string.gdpr_api_dev_base_url)
                : application.getResources().getString(R.string.gdpr_api_production_base_url);
    }

    /**
     * Same environment choice and branch order as getApiConnectBaseUrl, but production has one
     * client ID with no per-country variant, so no country argument is taken.
     */
    public static String getApiConnectClientID(String appSettingEnvironment) {
        String apiConnectID;
        String environment;

        NapApplication application = NapApplication.getInstance();

        if (enableEnvironmentAppSetting()) {
            environment = appSettingEnvironment;
        } else {
            environment = application.getResources().getString(R.string.wcs_environment);
        }

        if(environment.equalsIgnoreCase(ENVIRONMENT_DEV02)){
            apiConnectID = application.getResources().getString(R.string.api_connect_dev02_client_id);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_DEV05)){
            apiConnectID = application.getResources().getString(R.string.api_connect_dev05_client_id);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_INTEG)){
            apiConnectID = application.getResources().getString(R.string.api_connect_integ_client_id);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_PERF)){
            apiConnectID = application.getResources().getString(R.string.api_connect_perf_client_id);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_INTERNAL)){
            apiConnectID = application.getResources().getString(R.string.api_connect_internal_client_id);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_STAGING)){
            apiConnectID = application.getResources().getString(R.string.api_connect_staging_client_id);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_PRODUCTION)){
            apiConnectID = application.getResources().getString(R.string.api_connect_production_client_id);
        }else{
            throw new InvalidParameterException();
        }
        return apiConnectID;
    }

    /**
     * Returns the cookie base URL for the chosen environment; with no country argument, production
     * has a single value. Calling application.getString is equivalent to getResources().getString.
     */
    public static String getCookieBaseUrl(String appSettingEnvironment) {
        String wcsBaseURL;
        String environment;

        NapApplication application = NapApplication.getInstance();

        if (enableEnvironmentAppSetting()) {
            environment = appSettingEnvironment;
        } else {
            environment = application.getResources().getString(R.string.wcs_environment);
        }

        if(environment.equalsIgnoreCase(ENVIRONMENT_DEV02)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_cookie_dev02_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_DEV05)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_cookie_dev05_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_INTEG)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_cookie_integ_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_PERF)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_cookie_perf_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_INTERNAL)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_cookie_internal_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_STAGING)){
            wcsBaseURL = application.getString(R.string.wcs_cookie_staging_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_PRODUCTION)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_cookie_production_base_url);
        }else{
            throw new InvalidParameterException();
        }
        return wcsBaseURL;
    }

    /**
     * Same environment choice and unknown-name exception as getCookieBaseUrl, reading its own set
     * of resources; neither takes a country, so choosing between the two is left to the caller.
     */
    public static String getCookieCnBaseUrl(String appSettingEnvironment) {
        String wcsBaseURL;
        String environment;

        NapApplication application = NapApplication.getInstance();

        if (enableEnvironmentAppSetting()) {
            environment = appSettingEnvironment;
        } else {
            environment = application.getResources().getString(R.string.wcs_environment);
        }

        if(environment.equalsIgnoreCase(ENVIRONMENT_DEV02)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_cookie_cn_dev02_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_DEV05)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_cookie_cn_dev05_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_INTEG)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_cookie_cn_integ_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_PERF)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_cookie_cn_perf_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_INTERNAL)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_cookie_cn_internal_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_STAGING)){
            wcsBaseURL = application.getString(R.string.wcs_cookie_staging_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_PRODUCTION)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_cookie_cn_production_base_url);
        }else{
            throw new InvalidParameterException();
        }
        return wcsBaseURL;
    }

    /**
     * As in getApiConnectBaseUrl, only the production branch splits by country, and currentCountry
     * is not read for other environments.
     */
    public static String getWebViewBaseUrl(String currentCountry, String appSettingEnvironment) {
        String wcsBaseURL;
        String environment;

        NapApplication application = NapApplication.getInstance();

        if (enableEnvironmentAppSetting()) {
            environment = appSettingEnvironment;
        } else {
            environment = application.getResources().getString(R.string.wcs_environment);
        }
        if(environment.equalsIgnoreCase(ENVIRONMENT_DEV02)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_web_view_dev02_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_DEV05)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_web_view_dev05_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_INTEG)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_web_view_integ_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_PERF)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_web_view_perf_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_INTERNAL)){
            wcsBaseURL = application.getResources().getString(R.string.wcs_web_view_internal_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_STAGING)){
            wcsBaseURL = application.getString(R.string.wcs_web_view_staging_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_PRODUCTION)){
            if(currentCountry.equalsIgnoreCase(COUNTRY_CHINA)){
                wcsBaseURL = application.getResources().getString(R.string.wcs_web_view_cn_production_base_url);
            }else{
                wcsBaseURL = application.getResources().getString(R.string.wcs_web_view_production_base_url);
            }
        }else{
            throw new InvalidParameterException();
        }
        return wcsBaseURL;
    }

    /**
     * Unlike the selectors above, staging shares the production branch here, so staging and
     * production return the same URL, split by country: "cn" gives the cn production URL and, for
     * example, "GB" gives the default one.
     */
    public static String getAkamaiBaseUrl(String currentCountry,String appSettingEnvironment) {
        String akamaiBaseURL;
        String environment;

        NapApplication application = NapApplication.getInstance();

        if (enableEnvironmentAppSetting()) {
            environment = appSettingEnvironment;
        } else {
            environment = application.getResources().getString(R.string.wcs_environment);
        }
        if(environment.equalsIgnoreCase(ENVIRONMENT_DEV02)){
            akamaiBaseURL = application.getResources().getString(R.string.wcs_akamai_dev02_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_DEV05)){
            akamaiBaseURL = application.getResources().getString(R.string.wcs_akamai_dev05_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_INTEG)){
            akamaiBaseURL = application.getResources().getString(R.string.wcs_akamai_integ_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_PERF)){
            akamaiBaseURL = application.getResources().getString(R.string.wcs_akamai_perf_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_INTERNAL)){
            akamaiBaseURL = application.getResources().getString(R.string.wcs_akamai_internal_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_PRODUCTION) || environment.equalsIgnoreCase(ENVIRONMENT_STAGING)){
            if(currentCountry.equalsIgnoreCase(COUNTRY_CHINA)){
                akamaiBaseURL = application.getResources().getString(R.string.wcs_akamai_cn_production_base_url);
            }else{
                akamaiBaseURL = application.getResources().getString(R.string.wcs_akamai_production_base_url);
            }
        }else{
            throw new InvalidParameterException();
        }
        return akamaiBaseURL;
    }

    /**
     * Staging and production both map to the one vault production URL; there is no country split.
     */
    public static String getVaultBaseUrl(String appSettingEnvironment) {
        String vaultBaseURL;
        String environment;

        NapApplication application = NapApplication.getInstance();

        if (enableEnvironmentAppSetting()) {
            environment = appSettingEnvironment;
        } else {
            environment = application.getResources().getString(R.string.wcs_environment);
        }
        if(environment.equalsIgnoreCase(ENVIRONMENT_DEV02)){
            vaultBaseURL = application.getResources().getString(R.string.vault_dev02_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_DEV05)){
            vaultBaseURL = application.getResources().getString(R.string.vault_dev05_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_INTEG)){
            vaultBaseURL = application.getResources().getString(R.string.vault_integ_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_PERF)){
            vaultBaseURL = application.getResources().getString(R.string.vault_perf_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_INTERNAL)){
            vaultBaseURL = application.getResources().getString(R.string.vault_internal_base_url);
        }else if(environment.equalsIgnoreCase(ENVIRONMENT_PRODUCTION) || environment.equalsIgnoreCase(ENVIRONMENT_STAGING)){
            vaultBaseURL = application.getResources().getString(R.string.vault_production_base_url);
        }else{
            throw new InvalidParameterException();
        }
        return vaultBaseURL;
    }

    public static String getCommonApiBaseUrl(String appSettingEnvironment) {
        NapApplication application = NapApplication.getInstance();
        return application.getString(R.string.common_api_production_base_url);
    }

    /**
     * Matches the given name directly, without the enableEnvironmentAppSetting() choice.
     * Production and staging get naptcha_url; any other name, including an unknown one, gets the
     * dev URL, so this selector never throws for an unrecognised name.
     */
    public static String getNaptchaBaseUrl(String appSettingEnvironment) {
        if(appSettingEnvironment.equalsIgnoreCase(ENVIRONMENT_PRODUCTION) || appSettingEnvironment.equalsIgnoreCase(ENVIRONMENT_STAGING)) {
            return NapApplication.getInstance().getString(R.string.naptcha_url);
        }
        return NapApplication.getInstance().getString(R.string.naptcha_url_dev);
    }

    /**
     * Cached result of {@link #isRunningInArt()}
     */
    private static final boolean isRunningInArt = isRunningInArt();

    /**
     * Treats a VM version whose first digit is greater than 1 as ART
     */
    public static boolean isRunningInArt() {
        String vmVersion = System.getProperty("java.vm.version");
        // A null or blank property skips parsing and falls through to false.
        if (vmVersion != null && StringUtils.isNotBlank(vmVersion)) {
            try {
                // Only the first character is decoded. Example: "2.1.0" gives 2, so true; "1.6.0"
                // gives 1, so false. A non-digit first character makes Integer.decode throw
                // NumberFormatException, which is reported as false.
                int vmVersionDecodeString = Integer.decode(vmVersion.substring(0, 1));
                if (vmVersionDecodeString > 1) {
                    return true;
                }
            } catch (NumberFormatException ex) {
                return false;
            }
        }
        return false;
    }

    /**
     * Explicitly calls garbage collection if not running ART
     */
    public static void gc() {
        // Uses the value cached when the class was initialised, so the system property is parsed
        // only once for all gc() calls.
        if (!isRunningInArt)
        {
            L.d(ApplicationUtils.class, "Explicitly calling garbage collection");
            System.gc();
        }
    }

    /**
     * Enables StrictMode checks that log violations and flash the screen on thread policy
     * violations, and dumps an HPROF file on VM policy violations
     */
    public static void enableStrictMode() {
        // Does nothing unless the strict_mode resource is true; any exception while building the
        // policies is logged and swallowed, so startup carries on.
        if (NapApplication.getInstance().getResources().getBoolean(R.bool.strict_mode)) {
            try {
                // Installs the default policies first; setVmPolicy and setThreadPolicy below then
                // replace them with the custom ones built here.
                StrictMode.enableDefaults();

                StrictMode.VmPolicy.Builder vmBuilder = new StrictMode.VmPolicy.Builder();
                vmBuilder.detectActivityLeaks();
                vmBuilder.detectLeakedSqlLiteObjects();

                // penaltyLog is what produces the log lines HprofPrintStream watches for, so
                // removing it also stops the heap dumps.
                vmBuilder.penaltyLog();
                vmBuilder.detectFileUriExposure();
                vmBuilder.detectLeakedRegistrationObjects();
                StrictMode.setVmPolicy(vmBuilder.build());

                StrictMode.ThreadPolicy.Builder threadBuilder = new StrictMode.ThreadPolicy.Builder();
                threadBuilder.detectAll();
                // Disk reads and writes are permitted for the calling thread, so only the other
                // detected operations are reported.
                threadBuilder.permitDiskReads();
                threadBuilder.permitDiskWrites();

                // Thread violations flash the screen as well as logging.
                threadBuilder.penaltyFlashScreen();
                threadBuilder.penaltyLog();

                StrictMode.setThreadPolicy(threadBuilder.build());

                // override error print stream to dump HPROF
                System.setErr(new HprofPrintStream(System.err));
            } catch (Exception e) {
                L.e(ApplicationUtils.class, e, e.getMessage());
            }
        }
    }

    /**
     * If we need to then pop a fragment off the stack & explicitly call garbage collection
     * automatically
     *
     * @param activity BaseShoppingActivity
     */
    public static void clearMemory(BaseShoppingActivity activity, FragmentManager fragmentManager) {
        // Acts only on non-ART runtimes. Free heap is runtime.freeMemory() divided by 1048576
        // bytes per MB; for example 20971520 free bytes gives 20.0 MB, below the 30 MB limit. A
        // pop also needs at least five back stack entries, so with four entries nothing happens
        // even when the system reports low memory.
        if(!isRunningInArt()) {
            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            final ActivityManager activityManager = (ActivityManager) activity
                    .getSystemService(Context.ACTIVITY_SERVICE);

            activityManager.getMemoryInfo(memoryInfo);
            final Runtime runtime = Runtime.getRuntime();
            // freeMemory counts only unused space in the heap already allocated, not the room the
            // heap could still grow into.
            final double availableHeapSizeInMB = runtime.freeMemory() / 1048576D;
            final int backStackFrameCount = fragmentManager.getBackStackEntryCount();


            if ((availableHeapSizeInMB < MEMORY_THRESHOLD || memoryInfo.lowMemory) &&
                    backStackFrameCount > BACK_STACK_ON_LOW_MEMORY_THRESHOLD) {

                L.d(ApplicationUtils.class, "Frags in back stack: " + backStackFrameCount +
                        " available memory: " + availableHeapSizeInMB);
                L.d(ApplicationUtils.class, "Pop fragment due to low memory");

                // popBackStack is asynchronous, so the popped fragment may still be attached when
                // gc() runs right after; only one entry is removed per call.
                fragmentManager.popBackStack();
                gc();
            }
        }
    }

    /**
     * Compares the build type name, so only a build type named exactly "beta" matches.
     */
    public static boolean isBeta(){
        return BuildConfig.BUILD_TYPE.equals("beta");
    }

    public static String getPackage() {
        return NapApplication.getInstance().getPackageName();
    }

    public static boolean isLandscapeOrientation() {
        return NapApplication.getInstance().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Tries the store app's market: URI first; if no activity handles it, the same intent, flags
     * kept, is retried with the web details URL. The flags keep the store page out of this task's
     * history and let it open as a separate task.
     */
    public static void rateApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                            + context.getPackageName()));
            context.startActivity(intent);
        }
    }

    /**
     * Same fallback as rateApp, but both URIs come from the play_store_app and play_store_url
     * format strings filled with the package name, and no extra flags are set.
     */
    public static void openPlayStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            context.getString(R.string.play_store_app,
                                            context.getPackageName()))));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            context.getString(R.string.play_store_url,
                                            context.getPackageName()))));
        }
    }

    /**
     * Queries the package manager for this app's own package; the result stays "0" if the lookup
     * throws NameNotFoundException.
     */
    public static String getAppVersionName() {
        NapApplication app = NapApplication.getInstance();
        String pkg = app.getPackageName();
        String version = "0";
        try {
            PackageInfo pInfo = app.getPackageManager().getPackageInfo(pkg, 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * Reads the integer versionCode the same way; 0 is returned if the lookup fails.
     */
    public static int getAppVersionCode() {
        int versionCode = 0;
        NapApplication app = NapApplication.getInstance();
        String pkg = app.getPackageName();
        try {
            PackageInfo pInfo = app.getPackageManager().getPackageInfo(pkg, 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * No active network counts as disconnected; otherwise the active network's isConnected()
     * decides.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) NapApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null
                        && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Only SUCCESS counts; any other status, such as an update being required, gives false.
     */
    public static boolean isPlayServicesAvailable(){
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        return googleAPI.isGooglePlayServicesAvailable(NapApplication.getInstance())
                == ConnectionResult.SUCCESS;
    }

    /**
     * A device reporting PHONE_TYPE_NONE, for example one without telephony hardware, cannot place
     * calls; any other phone type returns true.
     */
    public static boolean canMakePhoneCalls() {
        TelephonyManager tm = (TelephonyManager) NapApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            return false;
        }
        return true;
    }

    /**
     * The int overload passes the value to Snackbar.make as a string resource id. Both overloads
     * restyle the snackbar_text view with the text_light colour and the primary typeface before
     * show().
     */
    public static void showSnackbar(@NonNull View view, @NonNull int message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(NapApplication.getInstance()
                .getApplicationContext(), R.color.text_light));
        textView.setTypeface(FontUtils.primaryTypeFace);
        snackbar.show();
    }

    public static void showSnackbar(@NonNull View view, @NonNull String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(NapApplication.getInstance()
                .getApplicationContext(), R.color.text_light));
        textView.setTypeface(FontUtils.primaryTypeFace);
        snackbar.show();
    }

    /**
     * Resolves the message id through the application context, then delegates to
     * showSnackBarWithAction (capital B), where the action is still a resource id.
     */
    public static void showSnackbarWithAction(@NonNull View view, @NonNull int message, @NonNull int action, @NonNull View.OnClickListener onClickListener) {
        showSnackBarWithAction(view, NapApplication.getInstance().getApplicationContext().getString(message), action, onClickListener);
    }

    public static void showSnackBarWithAction(@NonNull View view, @NonNull String message, @NonNull int action, @NonNull View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(NapApplication.getInstance()
                .getApplicationContext(), R.color.text_light));
        textView.setTypeface(FontUtils.primaryTypeFace);
        // With a null listener the snackbar shows without an action button and the action id is
        // never resolved.
        if (onClickListener != null) {
            snackbar.setActionTextColor(ContextCompat.getColor(NapApplication.getInstance()
                .getApplicationContext(), R.color.android_accent));
            snackbar.setAction(NapApplication.getInstance().getApplicationContext()
                    .getString(action), onClickListener);
            // Styled inside the branch, so only a snackbar that has an action gets its action text
            // restyled.
            TextView actionButton = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            actionButton.setTypeface(FontUtils.primaryTypeFace);
        }
        snackbar.show();
    }

    /**
     * Uses the given view's window token to identify the window whose soft keyboard is hidden.
     */
    public static void hideKeyboard(View compoundEditText, Activity act) {
        InputMethodManager imeManager = (InputMethodManager)
                act.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imeManager.hideSoftInputFromWindow(compoundEditText.getWindowToken(), 0);
    }

    /**
     * If the window service is unavailable, the fresh DisplayMetrics is returned unfilled and the
     * width is 0.
     */
    public static int deviceWidthPixels() {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) NapApplication.getInstance()
                .getSystemService(Context.WINDOW_SERVICE);

        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }

        return displayMetrics.widthPixels;
    }

    /**
     *
     * @param resource id in resources to be returning float value
     * @return float value from resources
     */
    public static Float getFloatFromResources(int resource){
        // resolveRefs true follows resource references to the final value, which getFloat then
        // reads as a float.
        TypedValue outValue = new TypedValue();
        NapApplication.getInstance().getResources().getValue(resource, outValue, true);
        return outValue.getFloat();
    }

    /**
     * Source retention only: lint checks String values annotated with it against the three
     * constants, and nothing is kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PORTER_DIGITAL_NATIVE, PORTER_DIGITAL_WEBVIEW, PORTER_DIGITAL_OFF})
    public @interface PorterDigitalType {
    }

    private static String removeExtraQuotationMark(String quoted) {
        // This strips exactly one quote from each end, and only when both ends are quotes. For
        // example, "\"Dress\"" becomes "Dress", while "\"Dress" is returned unchanged. A string
        // shorter than two characters fails the length check and is returned as is.
        if (quoted.length() >= 2 && String.valueOf(quoted.charAt(0)).equals("\"")
                && String.valueOf(quoted.charAt(quoted.length() - 1)).equals("\"")) {
            return quoted.substring(1, quoted.length() - 1);
        }
        return quoted;
    }

    /**
     * Builds a text/plain share whose subject is the title and whose text is the description,
     * after each argument has one surrounding pair of quotes removed. The chooser opens after the
     * image loads or fails, or at once when no image is loaded.
     */
    public static void startShareIntent(final Activity activity, String title, String description, String imageUrl) {

        ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain");

        title = removeExtraQuotationMark(title);
        description = removeExtraQuotationMark(description);
        imageUrl = removeExtraQuotationMark(imageUrl);
        // Prefix image URLs that have no http/https scheme with https:
        if (!imageUrl.toLowerCase().startsWith(HTTP_PREFIX) && !imageUrl.toLowerCase().startsWith(HTTPS_PREFIX)) {
            imageUrl = HTTPS_PREFIX + imageUrl;
        }
        intentBuilder.setSubject(title);
        intentBuilder.setText(description);

        if (StringUtils.isNotBlank(imageUrl)) {
            // Glide is asked to deliver the bitmap sized for a 512 by 512 pixel target.
            int DEFAULT_IMAGE_SIZE = 512;
            Glide.with(activity)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new SimpleTarget<Bitmap>(DEFAULT_IMAGE_SIZE, DEFAULT_IMAGE_SIZE) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition transition) {
                            // The bitmap is saved through ImageUtils to a local URI and attached
                            // as the stream; only then is the chooser started, so the share waits
                            // for the image.
                            intentBuilder.setStream(ImageUtils.getLocalShareBitmapUri(resource, activity.getApplicationContext()));
                            startShareActivity(activity, intentBuilder);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed load still shares the subject and text, just without an
                            // image stream.
                            startShareActivity(activity, intentBuilder);
                        }
                    });
        } else {
            startShareActivity(activity, intentBuilder);
        }
    }

    /**
     * The chooser starts only if some activity resolves it; otherwise the share is dropped without
     * any message.
     */
    private static void startShareActivity(Activity activity, ShareCompat.IntentBuilder intentBuilder) {
        Intent intent = intentBuilder.createChooserIntent();
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Launches the package's own launcher intent in a new, cleared task, then finishes the calling
     * activity, which restarts the app's UI stack.
     */
    public static void restartApp(Activity activity) {
        Intent mStartActivity = activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage(
                activity.getApplicationContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(mStartActivity);
        activity.finish();
    }

    /**
     * This helps to dump the HPROF file once we catch an error from the
     * StrictMode printstream
     */
    private static class HprofPrintStream extends PrintStream {
        public HprofPrintStream(OutputStream outs) {
            super(outs);
        }

        /**
         * Synchronized, so violation lines printed from two threads trigger their dumps one after
         * another.
         */
        @Override
        public synchronized void println(String line) {
            super.println(line);
            // Only lines starting with this VmPolicy log prefix trigger a dump; all other output
            // passes through untouched.
            if (line.startsWith("StrictMode VmPolicy violation with POLICY_LOG;")) {
                try {
                    // Every dump goes to the same file name in hprof_dump on external storage, and
                    // nothing is written when that storage is not writable.
                    File sdCard = Environment.getExternalStorageDirectory();
                    if (sdCard.canWrite()) {
                        File dumpDir = new File(sdCard + "/hprof_dump");
                        // The directory is created on first use; if mkdirs fails, no dump is made
                        // and nothing is logged.
                        if (dumpDir.exists() || dumpDir.mkdirs()) {
                            File hprof = new File(dumpDir, "strictmode-violation.hprof");
                            // super.println writes this note directly, bypassing the violation
                            // check in this override.
                            super.println("Dumping HPROF to: " + hprof);
                            Debug.dumpHprofData(hprof.getAbsolutePath());
                        }
                    } else {
                        L.d(this, "Could not write to HPROF dump to sd card");
                    }
                } catch (Exception e) {
                    // Dump failures are logged and swallowed, so printing to System.err keeps
                    // working afterwards.
                    L.e(this, e, e.getMessage());
                }
            }
        }
    }
}

/*
 * Describes the newer in-app web pages. Each constant pairs a URL string resource with a title
 * resource, plus login and locale flags, and builds its full address at call time. The constructor
 * stores the flags and has the application component fill the injected settings, store info and
 * tracker fields, so that component must be ready before the enum class is first touched. getUrl
 * joins the environment base URL, the formatted path, an optional tracking parameter and a
 * trailing locale query parameter. Constants are process-wide singletons, so a value given to
 * setParameters is shared by every caller until it is replaced.
 */
package com.dranelix.android.base.ui.presenter.webview.page;

import android.content.Context;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.utils.EnvironmentUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.persistence.database.room.entity.Language;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.obrario.sdk.core.application.StoreInfo;

import javax.inject.Inject;

public enum WebPageNewType implements LegacyWebPage {

    /**
     * Arguments are, in order: needs login, formats the path with the language-country string
     * instead of the store country code, URL path resource, title resource.
     */
    ABOUT_US(false, false, R.string.web_view_help_about_us, R.string.help_about_us),
    ADDRESS_BOOK(true, false, R.string.web_view_address_book_page_url, R.string.account_address_book),
    ACCOUNT_RESERVATIONS(true, true, R.string.account_reservations_url, R.string.reservations),
    BAG(true, false, R.string.web_view_cart_page_url, R.string.menu_item_shopping_bag),
    CHECKOUT(true, false, R.string.web_view_checkout_page_url, R.string.purchase_path),
    CHECKOUT_AS_GUEST(false, false, R.string.web_view_checkout_page_guest_url, R.string.purchase_path),
    CREDIT_HISTORY(true, true, R.string.credit_history_url, R.string.account_details_store_credit_title),
    EIP_BENEFITS(true, true, R.string.eip_benefits_url, R.string.shopping_eip_benefits),
    EMAIL_PREFERENCES(true, true, R.string.email_preferences_url, R.string.account_email_preferences),
    GUEST_TRACK_ORDER(true, true, R.string.guest_track_order, R.string.return_order_track_title),
    GUEST_RETURN_ORDER(true, true, R.string.guest_return_order, R.string.return_order_title),
    HELP_COOKIE_POLICY(false, true, R.string.web_view_help_cookie_policy, R.string.help_cookie_policy),
    HELP_FAQS(false, true, R.string.web_view_help_faqs, R.string.help_faq),
    HELP_CONTACT_DETAILS(false, true, R.string.web_view_help_contact_details, R.string.help_contact_us),
    HELP_PAGE(false, true, R.string.web_view_help_page_url, R.string.account_useful_information),
    HELP_PAYMENT(false, true, R.string.web_view_help_payment, R.string.help_payment),
    HELP_PRIVACY_POLICY(false, true, R.string.web_view_help_privacy_policy, R.string.help_privacy),
    HELP_RETURNS_EXCHANGES(false, true, R.string.web_view_help_returns, R.string.help_returns),
    HELP_SHIPPING(false, true, R.string.web_view_help_shipping, R.string.help_shipping),
    HELP_PRE_ORDER(false, true, R.string.web_view_help_pre_order, R.string.help_pre_order),
    MY_ORDERS(true, false, R.string.web_view_my_orders_page_url, R.string.account_my_orders),
    ORDER_RETURN(false, false, R.string.web_view_order_return_url, R.string.order_return_title),
    PRIVACY_SETTINGS(true, true, R.string.privacy_settings_url, R.string.account_privacy_settings),
    TERMS_AND_CONDITIONS(false, true, R.string.web_view_help_terms_and_conditions, R.string.help_t_and_c),
    USER_DETAILS(true, false, R.string.web_view_user_details_page_url, R.string.account_my_details),
    WALLET(false, true, R.string.web_view_wallet_url, R.string.account_wallet);

    private static final String LOCALE_PARAM_KEY = "locale";
    private static final String TRACKING_PARAM_KEY = "tp";

    private final boolean needsLogin;
    private final boolean usesLocale;
    private final int urlPath;
    private final int title;

    @Inject EnvironmentAppSetting environmentAppSetting;
    @Inject LanguageNewAppSetting languageNewAppSetting;
    @Inject StoreInfo storeInfo;
    @Inject TrackerFacade appTracker;

    /**
     * Extra path data passed as the second format argument in getUrl; null means the path is
     * formatted with one argument only. It lives on the shared constant, so it carries over from
     * one caller to the next.
     */
    private String parameters;

    WebPageNewType(boolean needsLogin, boolean usesLocale, int urlPath, int title) {
        this.needsLogin = needsLogin;
        // The resource flag can switch every constant to the language-country path form, whatever
        // its own argument says. It is read once, when the enum class loads.
        this.usesLocale = usesLocale || NapApplication.getInstance().getResources().getBoolean(R.bool.always_use_new_locale_format);
        this.urlPath = urlPath;
        this.title = title;

        // Injection runs inside the constructor, once per constant when the enum class loads, so
        // later changes to the dependencies need refreshDependencies.
        NapApplication.getComponent().inject(this);
    }

    /**
     * Returns an empty string when no language is stored, so getUrl then formats an empty segment
     * instead of failing.
     */
    private String getLanguageCountry() {
        final Language language = languageNewAppSetting.get();
        return language != null ? language.getLanguageCountry() : "";
    }

    @Override
    public String getLocale() {
        // With no stored language this is empty, and getUrl still appends "locale=" with no value.
        final Language language = languageNewAppSetting.get();
        return language != null ? language.getLocale() : "";
    }

    @Override
    public String getTitle() {
        return NapApplication.getInstance().getString(title);
    }

    @Override
    public String getUrl() {
        final String env = EnvironmentUtils.getWebViewBaseUrl(environmentAppSetting.get());
        String url;

        // The first format argument is the language-country string when usesLocale is set,
        // otherwise the store country code in lower case; parameters, when present, is the second
        // argument.
        if (parameters != null) {
            url = env.concat(NapApplication.getInstance().getString(urlPath, usesLocale ? getLanguageCountry() : storeInfo.getCountryCode().toLowerCase(), parameters));
        } else {
            if (usesLocale) {
                url = env.concat(NapApplication.getInstance().getString(urlPath, getLanguageCountry()));
            } else {
                url = env.concat(NapApplication.getInstance().getString(urlPath, storeInfo.getCountryCode().toLowerCase()));
            }
        }

        // Only constants whose title is the purchase-path resource (CHECKOUT and
        // CHECKOUT_AS_GUEST) get the tracking value. The separator is chosen from parameters
        // alone: '&' when it was set, '?' otherwise.
        if (title == R.string.purchase_path && StringUtils.isNotNullOrEmpty(appTracker.getUriTrackingParamValue())) {
            url += (parameters != null ? "&" : "?") + TRACKING_PARAM_KEY + '=' + appTracker.getUriTrackingParamValue();
        }
        // Example: on CHECKOUT with no parameters and tracking value abc, the path gains
        // "?tp=abc", which now contains '?', so the locale is appended as "&locale=" followed by
        // getLocale().
        url += url.contains("?") ? "&" : "?";
        url += LOCALE_PARAM_KEY + '='+ getLocale();

        return url;
    }

    /**
     * Re-injects the settings and tracker used by this page.
     */
    public void refreshDependencies() {
        // Needed because the constants outlive any single injection; without it the settings,
        // store info and tracker keep the instances taken at class load.
        NapApplication.getComponent().inject(this);
    }

    @Override
    public boolean requiresLogin() {
        return needsLogin;
    }

    /**
     * Stays set on the constant until it is replaced; passing null returns getUrl to the
     * one-argument path form.
     */
    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Override
    public String getTitle(Context context) {
        // A null context yields an empty title instead of an exception.
        if (context != null) {
            return context.getResources().getString(title);
        } else {
            return "";
        }
    }

    @Override
    public boolean isChannelised() {
        // Pages of this type never report themselves as channelised.
        return false;
    }
}

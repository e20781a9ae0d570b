/*
 * Lists the older web pages. Each constant fixes a full URL resource, a title resource, and login
 * and channel flags. Unlike the newer enum, it has no injected state and no mutable fields. getUrl
 * returns the URL resource text unchanged, with no environment base, locale or query parameters
 * added, and getLocale is always empty.
 */
package com.dranelix.android.base.ui.presenter.webview.page;

import android.content.Context;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;

public enum WebPageType implements LegacyWebPage {

    /**
     * Arguments are, in order: needs login, is channelised, URL resource, title resource.
     */
    ADDRESSES(true, true, R.string.addresses_page_url, R.string.account_address_book),
    CONTACT_US(false, true, R.string.contact_us_url, R.string.help_contact_us),
    COOKIE_POLICY(false, true, R.string.cookie_policy_url, R.string.help_cookie_policy),
    DETAILS(true, true, R.string.details_page_url, R.string.account_my_details),
    FAQ(false, true, R.string.faq_url, R.string.help_faq),
    FORGOTTEN_PASSWORD(false, true, R.string.forgotten_password_url, R.string.forgotten_password),
    GIFT_CARDS(false, true, R.string.gift_cards_url, R.string.help_gift_cards),
    HOME(false, false, R.string.home_page_url, R.string.app_name),
    ORDERS(true, true, R.string.orders_page_url, R.string.account_my_orders),
    PURCHASE(true, true, R.string.purchase_path_url, R.string.purchase_path),
    PURCHASE_GUEST(false, true, R.string.purchase_guest_path_url, R.string.purchase_path_guest),
    SHIPPING(false, true, R.string.shipping_url, R.string.help_shipping),
    SHOPPING_AND_ORDERING(false, true, R.string.shopping_and_ordering_url, R.string.help_shopping_and_ordering),
    PAYMENT(false, true, R.string.payment_url, R.string.help_payment),
    PRIVACY(false, true, R.string.privacy_url, R.string.help_privacy),
    PRIVACY_SETTINGS(true, true, R.string.privacy_settings_legacy_url, R.string.account_privacy_settings),
    RETURNS(false, true, R.string.returns_url, R.string.help_returns),
    T_AND_C(false, true, R.string.t_and_c_url, R.string.help_t_and_c),
    PRE_ORDER(false, true, R.string.pre_order_url, R.string.help_pre_order);

    private final boolean needsLogin;
    private final boolean isChannelised;
    private final int url;
    private final int title;

    WebPageType(boolean needsLogin, boolean isChannelised, int url, int title) {
        this.needsLogin = needsLogin;
        this.isChannelised = isChannelised;
        this.url = url;
        this.title = title;
    }

    @Override
    public String getTitle() {
        // Resolved through the application instance, so it needs no Context, unlike
        // getTitle(Context).
        return NapApplication.getInstance().getString(title);
    }

    @Override
    public String getUrl() {
        // The resource is read with no format arguments, so the result is the stored string
        // itself.
        return NapApplication.getInstance().getString(url);
    }

    @Override
    public boolean isChannelised() {
        return isChannelised;
    }

    @Override
    public boolean requiresLogin() {
        return needsLogin;
    }

    @Override
    public String getTitle(Context context) {
        // A null context returns an empty title.
        if (context != null) {
            return context.getResources().getString(title);
        } else {
            return "";
        }
    }

    @Override
    public String getLocale() {
        // Legacy pages carry no locale, so callers always receive an empty string.
        return "";
    }
}

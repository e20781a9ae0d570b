/*
 * Models every kind of page the in-app web view can open as one serializable sealed type, so a
 * screen can receive a single value and branch on its variant. A page either carries its own URL
 * or article data with a title, or is a fixed destination in WebPageType. A fixed destination
 * names string resources for its URL and title and states whether login is needed.
 */
package com.dranelix.android.base.ui.presenter.webview.page

import androidx.annotation.StringRes
import com.dranelix.android.base.R
import com.dranelix.core.resources.StringResource
import java.io.Serializable

@Suppress("unused")
sealed interface WebPage : Serializable {

    /**
     * Groups three ways of locating a page, and all of them share a title that each subclass
     * overrides through its constructor.
     */
    sealed class PorterWebPage(open val title: StringResource) : WebPage {

        data class FromArticleId(val articleId: String, val locale: String, val date: String, override val title: StringResource) : PorterWebPage(title)

        data class FromUrl(val url: String, override val title: StringResource) : WebPage.PorterWebPage(title)

        /**
         * Holds the URL and its argument list as separate values rather than as one finished
         * address.
         */
        data class BuildUrl( val url: String, val arguments: List<String>, override val title: StringResource) : WebPage.PorterWebPage(title)
    }

    data class ArticleWebPage(
        val articleUrl: String,
        val articleTitle: StringResource,
        val locale: String = ""
    ) : WebPage

    /**
     * Here needsLogin is set on each instance, whereas WebPageType fixes it for each constant;
     * title defaults to StringResource.EMPTY.
     */
    data class UnknownWebPage(
        val needsLogin: Boolean,
        val url: String,
        val title: StringResource = StringResource.EMPTY
    ) : WebPage

    enum class WebPageType(val needsLogin:Boolean, @StringRes val url: Int, @StringRes val title: Int) : WebPage {
        BAG(true, R.string.web_view_cart_page_url, R.string.menu_item_shopping_bag),
        CHECKOUT(true, R.string.web_view_checkout_page_url, R.string.purchase_path),
        /**
         * Shares its title with CHECKOUT but differs in needsLogin and URL, so the title alone
         * cannot tell the two apart.
         */
        CHECKOUT_AS_GUEST(false, R.string.web_view_checkout_page_guest_url, R.string.purchase_path),
        DELIVERY_TRACKING(false, R.string.web_view_delivery_tracking, R.string.delivery_tracking_title),
        FORGOTTEN_PASSWORD(false, R.string.web_view_forgotten_password_url, R.string.account_forgotten_password),
        ACCOUNT_RESERVATIONS(true, R.string.web_view_account_reservations_url, R.string.reservations),
        CREDIT_HISTORY(true, R.string.web_view_credit_history_url, R.string.account_details_store_credit_title),
        EIP_BENEFITS(true, R.string.web_view_eip_benefits_url, R.string.shopping_eip_benefits),
        EMAIL_PREFERENCES(true, R.string.web_view_email_preferences_url, R.string.account_email_preferences),
        MY_ORDERS(true, R.string.web_view_my_orders_page_url, R.string.account_my_orders),
        ORDER_RETURN(false,R.string.web_view_order_return_url, R.string.order_return_title),
        GUEST_CREATE_RETURN(false, R.string.web_view_guest_return_order_url, R.string.guest_create_return_title),
        PRIVACY_SETTINGS(true, R.string.web_view_privacy_settings_url, R.string.account_privacy_settings),
        ADDRESS_BOOK(true, R.string.web_view_address_book_page_url, R.string.account_address_book),
        USER_DETAILS(true, R.string.web_view_user_details_page_url, R.string.account_my_details),
        WALLET(true, R.string.web_view_wallet_url, R.string.account_wallet),
        /**
         * PRE_EIP and EIP_DISCOVER share a title but differ in login need and URL.
         */
        PRE_EIP(true,R.string.web_view_pre_eip_url, R.string.shopping_eip_discover),
        EIP_DISCOVER(false,R.string.web_view_eip_discover_url, R.string.shopping_eip_discover),
        HELP_ABOUT_US(false, R.string.web_view_about_us_url, R.string.help_about_us),
        HELP_COOKIE_POLICY(false,R.string.web_view_help_cookie_policy_url, R.string.help_cookie_policy),
        HELP_FAQS(false, R.string.web_view_help_faqs_url, R.string.help_faq),
        HELP_CONTACT_DETAILS(false, R.string.web_view_help_contact_details_url, R.string.help_contact_us),
        HELP_PAYMENT(false, R.string.web_view_help_payment_url, R.string.help_payment),
        HELP_PRIVACY_POLICY(false, R.string.web_view_help_privacy_policy_url, R.string.help_privacy),
        HELP_RETURNS_EXCHANGES(false, R.string.web_view_help_returns_url, R.string.help_returns),
        HELP_SHIPPING(false, R.string.web_view_help_shipping_url, R.string.help_shipping),
        TERMS_AND_CONDITIONS(false, R.string.web_view_help_terms_and_conditions_url, R.string.help_t_and_c),
        /**
         * The three loyalty tiers share one title and all require login; only the URL resource
         * differs.
         */
        LOYALTY_PROGRAMME_SILVER(true, R.string.web_view_loyalty_silver_url, R.string.account_loyalty_programme),
        LOYALTY_PROGRAMME_GOLD(true, R.string.web_view_loyalty_gold_url, R.string.account_loyalty_programme),
        LOYALTY_PROGRAMME_PLATINUM(true, R.string.web_view_loyalty_platinum_url, R.string.account_loyalty_programme),
        LIVE_STREAM(false, R.string.web_view_live_stream_url, R.string.brand);

        /**
         * Each enum constant is a single shared instance, so a value set here is seen by every
         * holder of that constant. These values are also left out when the constant is serialized,
         * because Java serializes enums by name only.
         */
        var originalUrl : String? = null
        var parameters : String? = null
    }
}

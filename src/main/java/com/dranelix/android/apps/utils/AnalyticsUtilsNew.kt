/*
 * Sends analytics events and screen views to Firebase Analytics, works out page and screen names
 * from the fragment on display, and keeps campaign parameters taken from incoming links.
 * saveTrackingParams copies UTM, gclid, cm_mmc and tp query values from a URI into the shared
 * TrackingParameters fields. Each later trackEvent call merges the non-empty stored values, except
 * tp, into its parameters through addTrackingParams, then turns them into a Bundle for logEvent.
 * trackEvent and trackScreen send nothing unless ApplicationUtils.enableGoogleAnalytics() returns
 * true and a context or activity is given. Saving parameters is gated separately, by
 * enablePurchaseTracking.
 */
package com.dranelix.android.apps.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.TrackingParameters
import com.dranelix.android.base.utils.ViewType
import com.dranelix.core.L

import com.google.firebase.analytics.FirebaseAnalytics
import com.dranelix.android.base.ui.fragment.LandingFragment
import com.dranelix.android.base.ui.fragment.account.AccountDetailsFragment
import com.dranelix.android.base.ui.fragment.account.AddressBookFragment
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.dialog.FabFilterDialogFragment
import com.dranelix.android.apps.ui.fragment.drawer.BagDrawerNewFragment
import com.dranelix.android.base.ui.fragment.drawer.NavigationDrawerFragment
import com.dranelix.android.apps.ui.fragment.orders.OrdersFragment
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment
import com.dranelix.android.apps.ui.fragment.product_list.ProductListNewFragment
import com.dranelix.android.base.ui.fragment.search.SearchNewFragment
import com.dranelix.android.base.ui.fragment.settings.SettingsFragment
import com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesNewFragment
import com.dranelix.android.apps.ui.fragment.wish_list.WishListNewFragment

object AnalyticsUtilsNew {

    /**
     * Keys under which the five-argument trackEvent stores its category, action and label in the
     * parameter map.
     */
    private const val KEY_CATEGORY = "category"
    private const val KEY_ACTION = "action"
    private const val KEY_LABEL = "label"

    // Event names
    const val EVENT_NAME_REGISTRATION = "registration"
    const val EVENT_NAME_LOGIN = "login"
    const val EVENT_NAME_LOGOUT = "logout"
    const val EVENT_NAME_CHANGE_COUNTRY = "change_country"
    const val EVENT_NAME_ADD_TO_WISHLIST = "Add_to_wishlist"
    const val EVENT_NAME_REMOVE_FROM_WISHLIST = "Delete_button_on_Wishlist"
    const val EVENT_NAME_ADD_TO_BAG_ON_WISHLIST = "Add_to_bag_on_Wishlist"
    const val EVENT_NAME_DRAWER = "hamburger_menu"
    const val EVENT_NAME_MY_ORDERS = "my_account_orders"
    const val EVENT_NAME_ADD_ADDRESS = "Add_new_address"
    const val EVENT_NAME_PRODUCT_DETAILS = "product_detail_page"
    const val EVENT_NAME_ADD_TO_BAG = "Adding_an_item_to_cart"
    const val EVENT_NAME_SEARCH = "text_search"
    const val EVENT_NAME_PLP_SORT = "plp_sort"
    const val EVENT_NAME_PLP_FILTER = "plp_filter"
    const val EVENT_NAME_TAB_NAVIGATION = "tab_navigation"
    const val EVENT_NAME_COUNTRY_CHANGED = "Country Changed"
    const val EVENT_NAME_PROCEED_TO_PURCHASE = "Proceed_to_checkout"
    const val EVENT_NAME_OPEN_BAG = "Open_shopping_bag"
    const val EVENT_NAME_HOMEPAGE = "homepage"
    const val EVENT_NAME_SESSION_DROPPED = "Session Dropped"

    // Actions
    const val ACTION_LOGIN = "login"
    const val ACTION_LOGOUT = "logout"
    const val ACTION_TOP_MENU = "top menu"
    const val ACTION_CHANGE_COUNTRY = "change country"
    const val ACTION_SEE_ORDER_DETAILS = "order"
    const val ACTION_ADD_TO_WISHLIST = "add to wishlist"
    /**
     * Same value as ACTION_ADD_TO_BAG_ON_WISHLIST, so those two events differ only by their event
     * name and label.
     */
    const val ACTION_REMOVE_FROM_WISHLIST = "item"
    const val ACTION_ADD_ADDRESS = "address"
    const val ACTION_OPEN_BAG = "header"
    const val ACTION_HAMBURGER_ICON = "hamburger icon"
    const val ACTION_REGISTRATION = "registration"
    const val ACTION_BANNER = "banner"
    const val ACTION_ADD_TO_BAG = "add to cart"
    const val ACTION_SEARCH = "TextSearch"
    const val ACTION_PLP_SORT = "sort by"
    const val ACTION_PLP_FILTER = "filter"
    const val ACTION_ADD_TO_BAG_ON_WISHLIST = "item"
    const val ACTION_ZOOM_IN = "zoom item"
    const val ACTION_PROCEED_TO_PURCHASE = "proceed"

    // Labels
    const val LABEL_ADD_ADDRESS = "add new"
    const val LABEL_OPEN_BAG = "go to basket"
    const val LABEL_COLOUR_FILTER = "Colour"
    const val LABEL_FILTER_CATEGORY = "Category"
    const val LABEL_ERROR = "error"
    const val LABEL_OPEN_DRAWER = "open"
    const val LABEL_OPEN_PRODUCT_DETAILS = "Open"
    const val LABEL_OK = "ok"
    const val LABEL_PROCEED_TO_PURCHASE = "click"
    const val LABEL_ADD_TO_BAG = "button"
    const val LABEL_OPEN_CHANGE_COUNTRY = "open"
    const val LABEL_OPEN_CHANGE_COUNTRY_SELECT = "country name"
    const val LABEL_ADD_TO_WISHLIST = "ok"
    const val LABEL_REMOVE_FROM_WISHLIST = "delete"
    const val LABEL_ADD_TO_BAG_ON_WISHLIST = "addtocart"
    const val LABEL_SEE_ORDER_DETAILS = "view detail"

    // Screen Names
    const val SCREEN_NAME_ACCOUNT_DETAILS = "My account/my details"
    const val SCREEN_NAME_ADDRESS_BOOK = "My account/address"
    const val SCREEN_NAME_ORDERS = "My account/orders"
    const val SCREEN_NAME_PDP = "Item page"
    const val SCREEN_NAME_DLP = "Searchresult - designers A - Z"
    const val SCREEN_NAME_PLP = "Searchresult - categories"
    const val SCREEN_NAME_WISHLIST = "My account/wishlist"
    const val SCREEN_NAME_NAV_DRAWER = "Hamburger icon menu"
    const val SCREEN_NAME_SEARCH = "Text search"
    const val SCREEN_NAME_WHATS_NEW = "Searchresult - Just in"
    const val SCREEN_NAME_FILTER = "Filter screen"

    // FIREBASE attributes
    const val ATTR_SESSION_DROPPED_COUNTRY = "Country change/Checkout webview"
    const val ATTR_SESSION_DROPPED_ON_REQUEST = "After request"
    const val ATTR_NAME_SESSION_DROPPED_REASON = "Reason"
    const val ATTR_NAME_NEW_COUNTRY = "New country"

    // Page names (Firebase)
    const val PAGE_NAME_MY_ORDERS = "my account - orders"
    const val PAGE_NAME_ADDRESS_BOOK = "my account - address book"
    const val PAGE_NAME_FORGOTTEN_PASSWORD = "forgotten password"
    const val PAGE_NAME_PLP = "plp"
    const val PAGE_NAME_SEARCH_RESULTS = "search results"
    const val PAGE_NAME_WHATS_NEW = "just in"
    const val PAGE_NAME_PDP = "pdp"
    const val PAGE_NAME_LANDING = "home"
    /**
     * Same value as PAGE_NAME_LANDING, so getCurrentPageName returns "home" both for the landing
     * page's default view and for any fragment it does not recognise.
     */
    const val PAGE_NAME_DEFAULT = "home"
    const val PAGE_NAME_BAG = "bag"
    const val PAGE_NAME_WISHLIST = "wishlist"
    const val PAGE_NAME_SETTINGS = "settings"
    const val PAGE_NAME_ACCOUNT_DETAILS = "my account - account details"
    const val PAGE_NAME_CATEGORIES = "categories"
    const val PAGE_NAME_DESIGNERS = "designers a-z"
    const val PAGE_NAME_EVENTS = "featured"
    const val PAGE_NAME_SALE = "sale"
    const val PAGE_NAME_SCAN_PORTER = "scan porter"
    const val PAGE_NAME_EIP_PREVIEW = "eip preview"
    const val PAGE_NAME_HELP = "help"
    const val PAGE_NAME_FEEDBACK = "feedback"

    // Tracking params - query parameter keys
    const val UTM_SOURCE = "utm_source"
    const val UTM_MEDIUM = "utm_medium"
    const val UTM_CAMPAIGN = "utm_campaign"
    const val UTM_TERM = "utm_term"
    const val GCLID = "gclid"
    const val CM_MMC = "cm_mmc"
    const val TP = "tp"

    /**
     * Wraps the three strings in a map and delegates to the map overload. For example, category
     * "account", ACTION_LOGIN and LABEL_OK give {category=account, action=login, label=ok}, plus
     * any stored tracking parameters.
     */
    @JvmStatic
    fun trackEvent(
        context: Context?,
        name: String,
        category: String,
        action: String,
        label: String
    ) {
        val eventParams = mapOf(
            KEY_CATEGORY to category,
            KEY_ACTION to action,
            KEY_LABEL to label
        )
        trackEvent(context, name, eventParams)
    }

    /**
     * A null params map stays null through addTrackingParams, so the event is logged with an empty
     * Bundle and no tracking parameters.
     */
    @JvmStatic
    fun trackEvent(
        context: Context?,
        name: String,
        params: Map<String, String>?
    ) {
        // When analytics is disabled or the context is null, the event is dropped silently and
        // nothing is logged.
        if (ApplicationUtils.enableGoogleAnalytics() && context != null) {
            // Merging happens before the Bundle is built, so the debug log below shows exactly the
            // parameters that were sent.
            val paramsWithTracking = addTrackingParams(params)
            getFirebaseAnalyticsInstance(context)
                .logEvent(name, paramsWithTracking.getBundleStringParams())
            L.d(
                L.LogType.ANALYTICS,
                context,
                "$name - $paramsWithTracking"
            )
        }
    }

    @JvmOverloads
    @JvmStatic
    fun trackScreen(
        activity: Activity?,
        currentFragment: Fragment,
        screenName: String? = getCurrentScreenName(currentFragment)
    ) {
        if (ApplicationUtils.enableGoogleAnalytics() && activity != null && screenName != null) {
            getFirebaseAnalyticsInstance(activity.applicationContext).setCurrentScreen(
                activity,
                screenName,
                currentFragment.javaClass.simpleName
            )
        }
    }

    /**
     * Fetched on every call rather than kept in a field, so each caller only needs a Context.
     */
    private fun getFirebaseAnalyticsInstance(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * A null fragment falls through to PAGE_NAME_DEFAULT. Landing and product-list pages depend on
     * their view type. Category lists and subcategory pages use their category key, cleaned by
     * cleanCategoryKey, as the page name.
     */
    @JvmStatic
    fun getCurrentPageName(currentFragment: AbstractBaseFragment?): String {
        return when (currentFragment) {
            is LandingFragment -> {
                // Any view type not listed here, including null, gives PAGE_NAME_LANDING.
                when (currentFragment.getViewType()) {
                    ViewType.CATEGORIES -> PAGE_NAME_CATEGORIES
                    ViewType.FEATURED -> PAGE_NAME_EVENTS
                    ViewType.DESIGNERS -> PAGE_NAME_DESIGNERS
                    ViewType.WHATS_NEW -> PAGE_NAME_WHATS_NEW
                    else -> PAGE_NAME_LANDING
                }
            }
            is ProductDetailsNewFragment -> PAGE_NAME_PDP
            is ProductListNewFragment -> {
                // Search-result lists get a fixed name; every other list view is named after its
                // category key.
                when (currentFragment.getViewType()) {
                    ViewType.SEARCH_RESULTS -> PAGE_NAME_SEARCH_RESULTS
                    else -> cleanCategoryKey(currentFragment.categoryKey)
                }
            }
            is WishListNewFragment -> PAGE_NAME_WISHLIST
            is BagDrawerNewFragment -> PAGE_NAME_BAG
            is SettingsFragment -> PAGE_NAME_SETTINGS
            is SubCategoriesNewFragment -> cleanCategoryKey(currentFragment.category)
            else -> PAGE_NAME_DEFAULT
        }
    }

    /**
     * Replaces each slash with a space, then trims the ends, so "/shoes/bags/" becomes " shoes
     * bags " and then "shoes bags". A null key gives PAGE_NAME_CATEGORIES, but an empty key stays
     * empty.
     */
    private fun cleanCategoryKey(categoryKey: String?): String {
        return categoryKey?.replace("/", " ")?.trim() ?: PAGE_NAME_CATEGORIES
    }

    /**
     * Returns null for fragments that should not be reported. trackScreen treats null as "skip".
     */
    private fun getCurrentScreenName(currentFragment: Fragment): String? {
        return when (currentFragment) {
            is ProductListNewFragment -> when {
                // Checked first, so a designer list gets SCREEN_NAME_DLP whatever its view type,
                // even SEARCH_RESULTS.
                currentFragment.isDesignerProductList -> SCREEN_NAME_DLP
                // Search-result lists are deliberately unnamed, so trackScreen reports no screen
                // for them.
                currentFragment.getViewType() == ViewType.SEARCH_RESULTS -> null
                currentFragment.getViewType() == ViewType.WHATS_NEW -> SCREEN_NAME_WHATS_NEW
                else -> SCREEN_NAME_PLP
            }
            is WishListNewFragment -> SCREEN_NAME_WISHLIST
            is OrdersFragment -> SCREEN_NAME_ORDERS
            is AddressBookFragment -> SCREEN_NAME_ADDRESS_BOOK
            is AccountDetailsFragment -> SCREEN_NAME_ACCOUNT_DETAILS
            is NavigationDrawerFragment -> SCREEN_NAME_NAV_DRAWER
            is SearchNewFragment -> SCREEN_NAME_SEARCH
            is FabFilterDialogFragment -> SCREEN_NAME_FILTER
            is ProductDetailsNewFragment -> SCREEN_NAME_PDP
            else -> null
        }
    }

    /**
     * Each entry is put in the Bundle as a string. A null map gives an empty Bundle rather than
     * null, so logEvent always receives a Bundle.
     */
    private fun Map<String, String>?.getBundleStringParams(): Bundle {
        val bundle = Bundle()
        this?.forEach { item ->
            bundle.putString(item.key, item.value)
        }
        return bundle
    }

    /**
     * Produces one identifier per facet key, in the map's iteration order, and ignores the
     * selected values. If a category is selected, even an empty key, "Category" is added at the
     * end. For example, keys "Filter Colour" and "Size" with a non-null category give [Colour,
     * Size, Category].
     */
    @JvmStatic
    fun getFacetIdentifiers(facetMap: Map<String, List<String>>, selectedCategoryKey: String?): List<String> {
        val facetIdentifiers = facetMap.mapTo(ArrayList(facetMap.size)) {
            cleanupFacetIdentifier(it.key)
        }.toMutableList()

        selectedCategoryKey?.let {
            facetIdentifiers += LABEL_FILTER_CATEGORY
        }
        return facetIdentifiers
    }

    /**
     * Matches without regard to case, so "filter colour" is also renamed; any other key is
     * returned unchanged.
     */
    private fun cleanupFacetIdentifier(rawKey: String): String {
        return if (rawKey.equals("Filter Colour", ignoreCase = true)) {
            LABEL_COLOUR_FILTER
        } else rawKey
    }

    /**
     * Each non-empty stored value is added with plus, which replaces an existing entry with the
     * same key. So a caller's own "utm_source" is overwritten by the stored one. The original map
     * is not changed, and a null input stays null because of the safe calls.
     */
    @JvmStatic
    fun addTrackingParams(originalParams: Map<String, String>?): Map<String, String>? {
        var params = originalParams

        if (!TrackingParameters.UTM_SOURCE_VALUE.isNullOrEmpty())
            params = params?.plus(Pair(UTM_SOURCE, TrackingParameters.UTM_SOURCE_VALUE))

        if (!TrackingParameters.UTM_MEDIUM_VALUE.isNullOrEmpty())
            params = params?.plus(Pair(UTM_MEDIUM, TrackingParameters.UTM_MEDIUM_VALUE))

        if (!TrackingParameters.UTM_CAMPAIGN_VALUE.isNullOrEmpty())
            params = params?.plus(Pair(UTM_CAMPAIGN, TrackingParameters.UTM_CAMPAIGN_VALUE))

        if (!TrackingParameters.UTM_TERM_VALUE.isNullOrEmpty())
            params = params?.plus(Pair(UTM_TERM, TrackingParameters.UTM_TERM_VALUE))

        if (!TrackingParameters.GCLID_VALUE.isNullOrEmpty())
            params = params?.plus(Pair(GCLID, TrackingParameters.GCLID_VALUE))

        if (!TrackingParameters.CM_MMC_VALUE.isNullOrEmpty())
            params = params?.plus(Pair(CM_MMC, TrackingParameters.CM_MMC_VALUE))

        return params
    }

    /**
     * Nothing is saved unless purchase tracking is enabled, which is a separate switch from
     * enableGoogleAnalytics. Only parameters present in the URI overwrite stored values. Absent
     * ones keep what an earlier link set, so values from different links can end up mixed.
     */
    @JvmStatic
    fun saveTrackingParams(uri: Uri) {
        if(ApplicationUtils.enablePurchaseTracking()) {
            // A parameter present with no value is stored as an empty string, which
            // addTrackingParams then leaves out of events.
            uri.getQueryParameter(UTM_SOURCE)?.let {
                TrackingParameters.UTM_SOURCE_VALUE = it
            }
            uri.getQueryParameter(UTM_MEDIUM)?.let {
                TrackingParameters.UTM_MEDIUM_VALUE = it
            }
            uri.getQueryParameter(UTM_CAMPAIGN)?.let {
                TrackingParameters.UTM_CAMPAIGN_VALUE = it
            }
            uri.getQueryParameter(UTM_TERM)?.let {
                TrackingParameters.UTM_TERM_VALUE = it
            }
            uri.getQueryParameter(GCLID)?.let {
                TrackingParameters.GCLID_VALUE = it
            }
            uri.getQueryParameter(CM_MMC)?.let {
                TrackingParameters.CM_MMC_VALUE = it
            }
            // TP_VALUE is saved here but is never added to events by addTrackingParams.
            uri.getQueryParameter(TP)?.let {
                TrackingParameters.TP_VALUE = it
            }
        }
    }
}

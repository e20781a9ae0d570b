/*
 * Builds analytics payloads and sends them to the Analytics library through two paths that share
 * one lazily created singleton. The flat path (trackEvent, trackPage) merges device and session
 * details from getScreenDetails with the caller's parameters, then sends them only when CEDDL
 * tracking is off and the library flag is on. The CEDDL path (trackCeddlPage, trackCeddlEvent)
 * returns at once when CEDDL tracking is off. Otherwise it builds Page, User, Cart and optional
 * Event, Item and RequestMetadata objects from injected settings, the bag cookie and the local bag
 * table, flattens each with formatValues into one map and sends it when the library flag is on.
 * The flat path always writes its map to the analytics debug log, and the CEDDL path logs whenever
 * it does not return early.
 */
package com.dranelix.android.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;

import com.adobe.mobile.Analytics;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.android.base.ui.activity.base.BaseLandingActivityDelegate;
import com.dranelix.android.base.ui.activity.base.LandingActivityActions;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.http.session.cookie.Cookie;
import com.dranelix.api.client.core.http.session.cookie.var.Basket;
import com.dranelix.core.L;
import com.dranelix.objects.Attributes;
import com.dranelix.objects.Cart;
import com.dranelix.objects.CeddlPageInfo;
import com.dranelix.objects.Event;
import com.dranelix.objects.Item;
import com.dranelix.objects.Page;
import com.dranelix.objects.Product;
import com.dranelix.objects.ProductAdditionalData;
import com.dranelix.objects.RequestMetadata;
import com.dranelix.objects.User;
import com.dranelix.persistence.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.dranelix.persistence.models.Account;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

/*
*   Combined class for the old Omniture analytics and the CEDDL data layer.
*   Legacy trackEvent and trackPage calls are only sent to Omniture when CEDDL tracking is disabled.
*/
public class AnalyticsUtils {

    /****************************
     * CEDDL Standard Categories and EventNames
     **********************************/
    public static final String CEEDL_EVENT_EFFECT_PUSH_DEEPLINK_IN_APP = "page opened in app";

    public static final String CEEDL_EVENT_EFFECT_PUSH_DEEPLINK_IN_WEBVIEW = "page opened in webview";

    /**
     * Constants here are plain text sent unchanged as category, effect, sub category or name
     * values. Nothing in this class checks that the values given in one call belong together, so
     * the caller must pick matching constants.
     */
    public static final String CEDDL_EVENT_CATEGORY_SHOPPING_BAG_CLOSE = "ecommerce";
    public static final String CEDDL_EVENT_EFFECT_SHOPPING_BAG_CLOSE = "user closes basket";
    public static final String CEDDL_EVENT_SUB_CATEGORY_SHOPPING_BAG_CLOSE = "basket";


    /**
     * Action and page names for the flat path. Each string is sent verbatim as the name given to
     * Analytics.trackAction or trackState and written to the log, so editing the text changes what
     * is sent, while renaming the constant changes nothing that is sent.
     */
    public static final String NAV_DRAWER_APP_INSTALL = "App install - install button selected";
    public static final String NAV_DRAWER_APP_INSTALL_CANCEL = "App install - cancel button selected";
    public static final String NAV_DRAWER_OPENED = "Nav Drawer - opened";
    public static final String NAV_DRAWER_CLOSED = "Nav Drawer - closed";
    public static final String NAV_DRAWER_SIGN_IN = "Nav Drawer - sign in button selected";
    public static final String NAV_DRAWER_SIGN_OUT = "Nav Drawer - sign out button selected";
    public static final String NAV_DRAWER_REGISTER = "Nav Drawer - register button selected";
    public static final String NAV_DRAWER_CHANGE_LANGUAGE = "Nav Drawer - change language button selected";
    public static final String NAV_DRAWER_CHANGE_COUNTRY = "Nav Drawer - change country button selected";
    public static final String NAV_DRAWER_CHANGE_APPROX_CURRENCY = "Nav Drawer - change approx price country selected";
    public static final String NAV_DRAWER_SCAN_SUCCESS = "Nav Drawer - scan opened";
    public static final String NAV_DRAWER_SHOP_NAP_SUCCESS = "Nav Drawer - shop NAP opened";
    public static final String NAV_DRAWER_SHOP_MRP_SUCCESS = "Nav Drawer - shop MRP opened";
    public static final String NAV_DRAWER_SHOP_TON_SUCCESS = "Nav Drawer - shop TON opened";
    public static final String NAV_DRAWER_EIP_PREVIEW = "Nav Drawer - EIP Preview button selected";
    public static final String NAV_DRAWER_SCAN_PLAY_APP = "Nav Drawer - scan redirected to play store app";
    public static final String NAV_DRAWER_SCAN_PLAY_WEB = "Nav Drawer - scan redirected to play store web";
    public static final String NAV_DRAWER_NAP_PLAY_APP = "Nav Drawer - shop NAP redirected to play store app";
    public static final String NAV_DRAWER_NAP_PLAY_WEB = "Nav Drawer - shop NAP redirected to play store web";
    public static final String NAV_DRAWER_MRP_PLAY_APP = "Nav Drawer - shop MRP redirected to play store app";
    public static final String NAV_DRAWER_MRP_PLAY_WEB = "Nav Drawer - shop MRP redirected to play store web";
    public static final String NAV_DRAWER_TON_PLAY_APP = "Nav Drawer - shop TON redirected to play store app";
    public static final String NAV_DRAWER_TON_PLAY_WEB = "Nav Drawer - shop TON redirected to play store web";
    public static final String NAV_DRAWER_SHOP_NAP = "Nav Drawer - shop NAP button selected";
    public static final String NAV_DRAWER_SHOP_MRP = "Nav Drawer - shop MRP button selected";
    public static final String NAV_DRAWER_SHOP_TON = "Nav Drawer - shop TON button selected";
    public static final String NAV_DRAWER_SALE = "Nav Drawer - Sale button selected";
    public static final String NAV_DRAWER_TOP_LEVEL_CATEGORY = "Nav Drawer - top level category button selected";
    public static final String NAV_DRAWER_SECOND_LEVEL_CATEGORY = "Nav Drawer - second level category button selected";
    public static final String NAV_DRAWER_SECOND_LEVEL_BACK = "Nav Drawer - second level back button selected";
    public static final String NAV_DRAWER_WISH_LIST = "Nav Drawer - wish list button selected";
    public static final String NAV_DRAWER_MY_ORDERS = "Nav Drawer - my orders button selected";
    public static final String NAV_DRAWER_FEEDBACK = "Nav Drawer - feedback button selected";
    public static final String NAV_DRAWER_ABOUT = "Nav Drawer - about selected";
    public static final String NAV_DRAWER_HOME = "Nav Drawer - home button selected";
    public static final String NAV_DRAWER_MY_DETAILS = "Nav Drawer - my details button selected";
    public static final String NAV_DRAWER_NOTIFICATION_SETTINGS = "Nav Drawer - notification settings button selected";
    public static final String NAV_DRAWER_NOTIFICATION_TOGGLE = "Nav Drawer - notification settings toggle selected";
    public static final String NAV_DRAWER_MY_ADDRESSES = "Nav Drawer - my addresses button selected";
    public static final String NAV_DRAWER_HELP = "Nav Drawer - help button selected";
    public static final String NAV_DRAWER_MORE = "Nav Drawer - more button selected";
    public static final String NAV_DRAWER_FORGOTTEN_PASSWORD = "Nav Drawer - forgotten password button selected";

    /**
     * The flat path names continue here. NAV_DRAWER_CLICK holds an en dash written as a Unicode
     * escape, so its text stays the same whatever the source encoding, and it does not follow the
     * "Area - action" pattern used by most neighbours.
     */
    public static final String LANDING_PAGE = "Landing page";
    public static final String LANDING_PAGE_TAB_CHANGED = "top menu";
    public static final String DESIGNER_SELECTED = "Designer - designer selected";
    public static final String JOURNAL_LIST_LOADED = "Journal - loaded";
    public static final String JOURNAL_ITEM_SELECTED = "Journal - item selected";
    public static final String JOURNAL_ITEM_LONG_PRESS = "Journal - item long press";
    public static final String JOURNAL_ARTICLE_VIEW = "Journal - article view";
    public static final String JOURNAL_ARTICLE_SHARE_SELECTED = "Journal article - share article selected";
    public static final String JOURNAL_ARTICLE_NAVIGATION_PREVIOUS_SELECTED = "Journal article - previous article selected";
    public static final String JOURNAL_ARTICLE_NAVIGATION_NEXT_SELECTED = "Journal article - next article selected";
    public static final String NAV_DRAWER_CLICK = "Hamburger menu \u2013 menu";
    public static final String PRODUCT_LIST_ITEM_LONG_PRESS = "Product list - item long press";
    public static final String PRODUCT_LIST_LOAD = "Product list - load data";
    public static final String PRODUCT_LIST_ITEM_SELECTED = "Product list - item selected";
    public static final String SUB_CATEGORIES = "Sub categories";
    public static final String PRODUCT_LIST = "Product list - loaded";
    public static final String SHOP_PAGE = "Shop page - loaded";
    public static final String SHOP_PAGE_BANNER_SELECTED = "Shop page - banner selected";
    public static final String SHOP_PAGE_VIEW_ALL_SELECTED = "Shop page - view all selected";
    public static final String SHOP_PAGE_ITEM_LONG_PRESS = "Shop page - item long press";
    public static final String SHOP_PAGE_ITEM_SELECTED = "Shop page - item selected";
    public static final String SALE_PAGE = "Sale page - loaded";
    public static final String SALE_PAGE_ITEM_SELECTED = "Sale page - item selected";
    public static final String SALE_PAGE_ITEM_LONG_PRESS = "Sale page - item long press";
    public static final String SALE_PAGE_VIEW_ALL_SELECTED = "Sale page - view all selected";
    public static final String EVENT_SELECTED = "Event - event selected";
    public static final String EVENT_SALE_SELECTED = "Event - sale event selected";
    public static final String DEVICE_LANGUAGE_CHANGED_SHOW = "Device language changed dialog - show";
    public static final String DEVICE_LANGUAGE_CHANGED_CONFIRM = "Device language changed dialog - confirm";
    public static final String DEVICE_LANGUAGE_CHANGED_CANCEL = "Device language changed dialog - cancel";
    public static final String WISH_LIST_VIEWED = "Wish List - viewed";
    public static final String WISH_LIST_ITEM_LONG_PRESS = "Wish List - item long press";
    public static final String WISH_LIST_ITEM_SELECTED = "Wish List - item selected";
    public static final String WISH_LIST_ITEM_ADD_TO_BAG_SELECTED = "Wish List - item add to bag selected";
    public static final String WISH_LIST_ITEM_REMOVE_SELECTED = "Wish List - item remove from wish list selected";
    public static final String WISH_LIST_WHATS_NEW_SELECTED = "Wish List - whats new button selected";
    public static final String WISH_LIST_SIGN_IN_SELECTED = "Wish List - sign in button selected";
    public static final String FAB_PRODUCT_LIST_OPENED = "Fab product list - opened";
    public static final String FAB_PRODUCT_LIST_FILTER_SELECTED = "Fab product list - filter button selected";
    public static final String FAB_PRODUCT_LIST_FILTERS = "Fab product list - filters applied";
    public static final String FAB_PRODUCT_LIST_RESET_SELECTED = "Fab product list - reset selected";
    public static final String FAB_PRODUCT_LIST_RESET_LONG_PRESS = "Fab product list - reset fab long press";
    public static final String FAB_PRODUCT_LIST_CLEAR_FILTER = "Fab product list - clear filters button selected";
    public static final String FAB_PRODUCT_LIST_CLOSED = "Fab product list - closed";
    public static final String FAB_PRODUCT_LIST_CLOSED_WITH_BACK = "Fab product list - closed with back";
    public static final String GALLERY_IMAGE_SWIPED = "Gallery swiped";
    public static final String PRODUCT_PAGE_LOADED = "Product page - loaded";
    public static final String PRODUCT_PAGE_SHARE = "Product page - share button selected";
    public static final String PRODUCT_PAGE_GALLERY_FULL_SIZE = "Product page - gallery full size selected";
    public static final String PRODUCT_PAGE_LONG_DESCRIPTION_LINK_PRESS = "Product page - long description link press";
    public static final String PRODUCT_PAGE_SHOWN_HERE_LINK_PRESS = "Product page - editors notes shown here link press";
    public static final String PRODUCT_PAGE_PROMOTION_LINK_PRESS = "Product page - promotion link press";
    public static final String PRODUCT_PAGE_VIDEO_START = "Product page - video started playback";
    public static final String PRODUCT_PAGE_VIDEO_FINISHED = "Product page - video finished playback";
    public static final String PRODUCT_PAGE_VIDEO_ERROR = "Product page - video error playback";
    public static final String PRODUCT_PAGE_SIZE_CHARTS = "Product page - size chart button selected";
    public static final String PRODUCT_PAGE_SIZE_SELECTED = "Product page - size selected";
    public static final String PRODUCT_PAGE_ADD_TO_BAG = "Product page - add to bag button selected";
    public static final String PRODUCT_PAGE_ADD_TO_WISH_LIST = "Product page - add to wish list button selected";
    public static final String PRODUCT_PAGE_SNACK_VIEW = "Product page - view wish list snack button selected";
    public static final String PRODUCT_PAGE_MORE_BY_PAGE = "Product page - more by page selected";
    public static final String PRODUCT_PAGE_MORE_BY_BUTTON_SELECTED = "Product page - more by button selected";
    public static final String PRODUCT_PAGE_MORE_BY_ITEM_SELECTED = "Product page - more by item selected";
    public static final String PRODUCT_PAGE_MORE_BY_ITEM_LONG_PRESS = "Product page - more by item long press";
    public static final String WEB_VIEW_CLOSE = "Web view - close";
    public static final String WEB_VIEW_GO_BACK = "Web view - go back";
    public static final String WEB_VIEW_GO_BACK_CLOSE = "Web view - close by going back";
    public static final String REGISTER_SUCCESSFUL = "Register - successful";
    public static final String REGISTER_ERROR_ACCOUNT_EXISTS = "Register - error account already exists";
    public static final String REGISTER_ERROR_UNKNOWN = "Register - error unknown";
    public static final String REGISTER_REGISTER_SELECTED = "Register - register button selected";
    public static final String REGISTER_CANCEL_SELECTED = "Register - cancel button selected";
    public static final String REGISTER_CANCEL_REGISTRATION = "Register - registration canceled";
    public static final String REGISTER_EMAIL_EMPTY = "Register - email empty";
    public static final String REGISTER_EMAIL_NOT_VALID = "Register - email not valid";
    public static final String REGISTER_PASSWORD_EMPTY = "Register - password empty";
    public static final String REGISTER_PASSWORD_SHORT = "Register - password to short";
    public static final String REGISTER_FIRST_NAME_EMPTY = "Register - first name empty";
    public static final String REGISTER_LAST_NAME_EMPTY = "Register - last name empty";
    public static final String LOGIN_SUCCESSFUL = "Login - successful";
    public static final String LOGIN_ERROR_WRONG_CREDENTIALS = "Login - error wrong credentials";
    public static final String LOGIN_SIGN_IN_SELECTED = "Login - sign in button selected";
    public static final String LOGIN_GUEST_CHECKOUT_SELECTED = "Login - guest checkout button selected";
    public static final String LOGIN_CANCEL_SELECTED = "Login - cancel button selected";
    public static final String LOGIN_CANCEL_LOGIN = "Login - login canceled";
    public static final String LOGIN_EMAIL_EMPTY = "Login - email empty";
    public static final String LOGIN_EMAIL_NOT_VALID = "Login - email not valid";
    public static final String LOGIN_PASSWORD_EMPTY = "Login - password empty";
    public static final String LOGIN_PASSWORD_SHORT = "Login - password to short";
    public static final String BAG_DRAWER_SNACK_VIEW = "Bag Drawer - view wish list snack button selected";
    public static final String BAG_DRAWER_OPENED = "Bag Drawer - opened";
    public static final String BAG_DRAWER_CLOSED = "Bag Drawer - closed";
    public static final String BAG_DRAWER_WISH_LIST = "Bag Drawer - wish list button selected";
    public static final String BAG_DRAWER_SIGN_IN_SELECTED = "Bag drawer - sign in selected";
    public static final String BAG_DRAWER_PROCEED_TO_PURCHASE_SELECTED = "Bag drawer - proceed to purchase selected";
    public static final String BAG_DRAWER_WHATS_NEW_SELECTED = "Bag drawer - whats new button selected";
    public static final String BAG_ITEM_SELECTED = "Bag item - item selected";
    public static final String BAG_ITEM_LONG_PRESS = "Bag item - item long press";
    public static final String BAG_ITEM_REMOVE_SELECTED = "Bag item - remove from bag selected";
    public static final String BAG_ITEM_REMOVE_SELECTED_CANCEL = "Bag item - remove from bag ";
    public static final String BAG_ITEM_MOVE_WISH_LIST_SELECTED = "Bag item - move to wish list selected";
    public static final String LANGUAGE_CHANGE_SUCCESS = "Language change - successful";
    public static final String LANGUAGE_CHANGE_ERROR = "Language change - error";
    public static final String LANGUAGE_CHANGE_CHANGE_SELECTED = "Language change - change button selected";
    public static final String LANGUAGE_CHANGE_CANCEL_SELECTED = "Language change - cancel button selected";
    public static final String LANGUAGE_CHANGE_CANCEL_CHANGE = "Language change - change canceled";
    public static final String COUNTRY_CHANGE_SUCCESS = "Country change - successful";
    public static final String COUNTRY_CHANGE_ERROR = "Country change - error";
    public static final String COUNTRY_CHANGE_CHANGE_SELECTED = "Country change - change button selected";
    public static final String COUNTRY_CHANGE_CANCEL_SELECTED = "Country change - cancel button selected";
    public static final String COUNTRY_CHANGE_CANCEL_CHANGE = "Country change - change canceled";
    public static final String COUNTRY_CHANGE_INITIAL_ERROR = "Country initial change - error";
    public static final String COUNTRY_CHANGE_INITIAL_SUCCESS = "Country initial changed - successful";
    public static final String APPROX_CURRENCY_CHANGE_SUCCESS = "Approx price currency change - successful";
    public static final String APPROX_CURRENCY_CHANGE_ERROR = "Approx price currency change - error";
    public static final String APPROX_CURRENCY_CHANGE_CHANGE_SELECTED = "Approx price currency change - change button selected";
    public static final String APPROX_CURRENCY_CHANGE_CANCEL_SELECTED = "Approx price currency change - cancel button selected";
    public static final String APPROX_CURRENCY_CHANGE_CANCEL_CHANGE = "Approx price currency change - change canceled";
    public static final String CREDIT_CARD_SCAN_SUCCESS = "Credit card scanned - success";
    public static final String CREDIT_CARD_SCAN_ERROR = "Credit card scanned - error";
    public static final String PURCHASE_SUCCESSFUL = "Purchase successful";
    public static final String PRE_REGISTRATION_LOADED = "Pre registration - loaded";
    public static final String PRE_REGISTRATION_SHARE_PRESS = "Pre registration - share press";
    public static final String PRE_REGISTRATION_SUBMIT_PRESS = "Pre registration - submit button press";
    public static final String PRE_REGISTRATION_LOGIN_SUCCESS = "Pre registration - login success";
    public static final String ORIENTATION_CHANGE_TO_LANDSCAPE = "Orientation change - to landscape";
    public static final String ORIENTATION_CHANGE_TO_PORTRAIT = "Orientation change - to portrait";
    public static final String EVENT_SWIPED = "Event swiped";
    public static final String HELP_PAGE = "Help section";
    public static final String DEEPLINK = "Deeplink triggered";
    public static final String NOTIFICATION_INITIAL_CONSENT = "Notification initial consent";
    public static final String NOTIFICATION_SETTINGS_SELECTED = "Notification system settings - settings selected";
    public static final String NOTIFICATION_CANCEL_SELECTED = "Notification system settings - cancel selected";

    /**
     * Lower-case phrases passed as eventName to trackCeddlEvent. They become both the action name
     * sent and the eventInfo.eventName value inside the flattened map.
     */
    public static final String CEDDL_EVENT_REC_TAB = "recommendation tab clicked";
    public static final String CEDDL_EVENT_PRODUCT_IMAGES = "browse product images";

    public static final String CEDDL_EVENT_SIGN_IN_SUCCESS = "sign in - success";
    public static final String CEDDL_EVENT_SIGN_IN_CANCEL = "sign in - cancel";
    public static final String CEDDL_EVENT_SIGN_IN_ERROR = "error - sign in failed";
    public static final String CEDDL_EVENT_FORGOTTEN_PASSWORD = "forgotten password";

    public static final String CEDDL_EVENT_REGISTER_SUCCESS = "new registration";
    public static final String CEDDL_EVENT_REGISTER_CANCEL = "registration - cancel";
    public static final String CEDDL_EVENT_REGISTER_ERROR = "error - registration failed";

    public static final String CEDDL_EVENT_SOCIAL_START = "social share start";
    public static final String CEDDL_EVENT_SOCIAL_ERROR = "error - share product";

    public static final String CEDDL_EVENT_PRODUCT_DETAILS_SIZE_SELECTION = "size selection";
    public static final String CEDDL_EVENT_PRODUCT_DETAILS_SIZE_HELP = "size and fitting guide";
    /**
     * Holds the literal token %number%. This class sends eventName unchanged, so the token reaches
     * the payload as written unless the caller replaces it before the call.
     */
    public static final String CEDDL_EVENT_PRODUCT_DETAILS_SHOWN_HERE_WITH = "shown here with - pdp editors notes look %number%";
    public static final String CEDDL_EVENT_WISH_LIST_REMOVE = "remove from wishlist";
    public static final String CEDDL_EVENT_MORE_BY = "more by clicked";

    public static final String CEDDL_EVENT_FILTER_OPEN = "list page - open filter box";
    public static final String CEDDL_EVENT_FILTER_CLOSE = "list page - close filter box";

    public static final String CEDDL_EVENT_VIDEO_STARTED = "video play";
    public static final String CEDDL_EVENT_VIDEO_FINISHED = "video complete";

    public static final String CEDDL_EVENT_VIDEO_ERROR = "error - video playback";
    public static final String CEDDL_EVENT_VIDEO_NOT_FOUND = "error - video cannot be found";
    public static final String CEDDL_EVENT_TOP_NAV_CLICK = "top nav - click";
    public static final String CEDDL_EVENT_SIDE_NAV_CLICK = "side nav - click";
    public static final String CEDDL_EVENT_SIDE_NAV_OPEN = "side nav - open";
    public static final String CEDDL_EVENT_CATEGORY_APP_NAV_CLICK = "app nav - click";

    public static final String CEDDL_EVENT_CHANGE_NOTIFICATION_STATUS_ON = "notifications - on";
    public static final String CEDDL_EVENT_CHANGE_NOTIFICATION_STATUS_OFF = "notifications - off";

    /****************************
     * CEDDL Standard Event Categories
     **********************************/
    public static final String CEDDL_EVENT_CATEGORY_PRODUCT_PAGE = "ecommerce";

    /**
     * Primary categories for trackCeddlEvent. CEDDL_EVENT_CATEGORY_PRODUCT_PAGE, this constant and
     * CEDDL_EVENT_CATEGORY_SHOPPING_BAG_CLOSE all hold "ecommerce", so once sent they cannot be
     * told apart.
     */
    public static final String CEDDL_EVENT_CATEGORY_ECOMMERCE = "ecommerce";

    public static final String CEDDL_EVENT_CATEGORY_INTERNAL_SEARCH = "internal search";

    public static final String CEDDL_EVENT_CATEGORY_SIGN_IN = "sign in";

    public static final String CEDDL_EVENT_CATEGORY_REGISTER = "registration";

    public static final String CEDDL_EVENT_CATEGORY_SEARCH_PAGE = "search page";

    public static final String CEDDL_EVENT_CATEGORY_SOCIAL = "social";

    public static final String CEDDL_EVENT_CATEGORY_VIDEO = "video";

    public static final String CEDDL_EVENT_CATEGORY_NAVIGATION = "site navigation";

    public static final String CEDDL_EVENT_CATEGORY_NAV = "nav";

    public static final String CEDDL_EVENT_CATEGORY_PROCEED_TO_PURCHASE = "payment";

    public static final String CEDDL_EVENT_CATEGORY_HOMEPAGE = "homepage";

    public static final String CEDDL_EVENT_CATEGORY_SITE_MERCHADISING = "site merchandising";

    public static final String CEDDL_EVENT_CATEGORY_HELP = "help";

    public static final String CEDDL_EVENT_CATEGORY_CHANGE_VERSION = "change site version";

    public static final String CEDDL_EVENT_CATEGORY_ERROR = "error";

    public static final String CEDDL_EVENT_CATEGORY_SITE_MERCHADISING_CLICK = "site merchandising - click";

    public static final String CEDDL_EVENT_CATEGORY_NAV_LEVEL2 = "side nav - level 2";

    public static final String CEDDL_EVENT_CATEGORY_APP_SETTINGS = "app settings";

    public static final String CEDDL_EVENT_CATEGORY_MARKETING_OPTIONS = "marketing comms options";

    public static final String CEDDL_EVENT_CATEGORY_PUSH_DEEPLINK = "app - push deep link";

    /**
     * Values passed as subCategory1 to trackCeddlEvent. Several repeat each other's text ("basket"
     * twice, "product page" twice) and match page sub category constants further down.
     */
    public static final String CEDDL_EVENT_SUB_CATEGORY_ADDRESS_BOOK = "app settings - address book";
    public static final String CEDDL_EVENT_SUB_CATEGORY_APP = "app";
    public static final String CEDDL_EVENT_SUB_CATEGORY_APP_SETTINGS = "app settings";
    public static final String CEDDL_EVENT_SUB_CATEGORY_MY_DETAILS = "app settings - my details";
    public static final String CEDDL_EVENT_SUB_CATEGORY_MY_ORDERS = "app settings - my orders";
    public static final String CEDDL_EVENT_SUB_CATEGORY_PRODUCT_PAGE = "product page";
    public static final String CEDDL_EVENT_SUB_CATEGORY_REGISTER = "app - register";
    public static final String CEDDL_EVENT_SUB_CATEGORY_SHOPPING_BAG_MOVE_TO_WISHLIST = "add to wishlist";
    public static final String CEDDL_EVENT_SUB_CATEGORY_SHOPPING_BAG_REMOVE_ITEM = "basket";
    public static final String CEDDL_EVENT_SUB_CATEGORY_SIGN_IN = "app - sign in";
    public static final String CEDDL_EVENT_SUB_CATEGORY_SOCIAL_PRODUCT_PAGE = "product page";
    public static final String CEDDL_EVENT_SUB_CATEGORY_VIDEO = "video";
    public static final String CEDDL_EVENT_SUB_CATEGORY_WISH_LIST = "wishlist";

    /**
     * Page category and page type values. In getCeddlPage, the page category fields are filled
     * only from CeddlPageInfo getters and are copied as they are, with no check against these
     * constants.
     */
    public static final String CEDDL_PAGE_CATEGORY_ECOMMERCE = "ecommerce";

    public static final String CEDDL_PAGE_TYPE_PRODUCT_DETAILS = "product details page";

    public static final String CEDDL_PAGE_TYPE_PRODUCT_LIST = "product list page";

    public static final String CEDDL_PAGE_TYPE_PRODUCT_DETAILS_SOLD_OUT = "product details page - sold out";

    public static final String CEDDL_PAGE_TYPE_SHOPPING_BAG = "basket";

    public static final String CEDDL_PAGE_TYPE_SETTINGS = "app settings";

    public static final String CEDDL_PAGE_CATEGORY_SHOPPING_BAG = "ecommerce";

    public static final String CEDDL_PAGE_CATEGORY_PRODUCT_LIST = "ecommerce";

    public static final String CEDDL_PAGE_CATEGORY_SEARCH = "search";

    public static final String CEDDL_PAGE_CATEGORY_SIGN_IN = "sign in";

    public static final String CEDDL_PAGE_CATEGORY_SETTINGS = "app settings";

    public static final String CEDDL_PAGE_CATEGORY_STANDARD = "standard";

    public static final String CEDDL_PAGE_CATEGORY_SALE = "landing page";

    public static final String CEDDL_PAGE_CATEGORY_DESIGNER = "ecommerce";

    public static final String CEDDL_PAGE_CATEGORY_REGISTER = "account registration";

    public static final String CEDDL_PAGE_TYPE_PRODUCT_PAGE = "product page";

    public static final String CEDDL_PAGE_TYPE_SALE = "landing page";

    public static final String CEDDL_PAGE_TYPE_DESIGNER = "landing page";

    public static final String CEDDL_PAGE_TYPE_MY_ACCOUNT = "my account";

    public static final String CEDDL_PAGE_EIP_PREVIEW = "eip upload preview";

    /**
     * Page names, with mixed casing such as "Designer A-Z" and "Sale Homepage" that is sent
     * unchanged. They reach the payload either as the pageName argument of trackCeddlPage or as
     * page.pageInfo.pageName through CeddlPageInfo.
     */
    public static final String CEDDL_PAGE_DESIGNER = "Designer A-Z";

    public static final String CEDDL_PAGE_LOGIN = "my account - sign in";

    public static final String CEDDL_PAGE_REGISTER = "my account - register for account";

    public static final String CEDDL_PAGE_SEARCH = "search - app search page";

    public static final String CEDDL_PAGE_HOMEPAGE = "homepage";

    public static final String CEDDL_PAGE_JUST_IN = "just-in";

    public static final String CEDDL_PAGE_CUSTOM_LIST = "custom list";

    public static final String CEDDL_PAGE_WHATS_NEW = "whats new - this week - all";

    public static final String CEDDL_PAGE_SALE = "Sale Homepage";

    public static final String CEDDL_PAGE_DLP = "empty - designer";

    /**
     * Holds the same text, "basket", as CEDDL_PAGE_SUB_CATEGORY_SHOPPING_BAG, which
     * getProductAdditionalData compares with the page name. A CeddlPageInfo page named with either
     * constant therefore gets every bag item attached.
     */
    public static final String CEDDL_PAGE_SHOPPING_BAG = "basket";

    public static final String CEDDL_PAGE_SHOPPING_BAG_OPEN = "basket - open basket";

    public static final String CEDDL_PAGE_SHOPPING_BAG_NO_ITEMS = "basket - no items";

    public static final String CEDDL_PAGE_CHOOSE_COUNTRY = "app settings - change country";

    public static final String CEDDL_PAGE_CATEGORY = "categories";

    public static final String CEDDL_PAGE_FEEDBACK = "app settings - feedback";

    public static final String CEDDL_PAGE_SUB_CATEGORY_DESIGNER = "designer list";

    public static final String CEDDL_PAGE_SUB_CATEGORY_PRODUCT_LIST = "this week";

    public static final String CEDDL_PAGE_SUB_CATEGORY_PRODUCT_LIST_CATEGORY = "category list";

    public static final String CEDDL_PAGE_SUB_CATEGORY_PRODUCT_LIST_JUST_IN = "just-in";

    public static final String CEDDL_PAGE_SUB_CATEGORY_PRODUCT_LIST_WHATS_NEW = "whats new";

    public static final String CEDDL_PAGE_SUB_CATEGORY_PRODUCT_LIST_CUSTOM = "custom list";

    public static final String CEDDL_PAGE_SUB_CATEGORY_PRODUCT_DETAILS = "product page";

    public static final String CEDDL_PAGE_SUB_CATEGORY_SALE = "sale homepage";

    /**
     * getProductAdditionalData compares page.pageInfo.pageName with this value, not any sub
     * category field. It takes effect when the page name, not the sub category, is "basket".
     */
    public static final String CEDDL_PAGE_SUB_CATEGORY_SHOPPING_BAG = "basket";

    public static final String CEDDL_PAGE_SUB_CATEGORY_SIGN_IN = "app - sign in";

    public static final String CEDDL_PAGE_SUB_CATEGORY_REGISTER = "app - register";

    public static final String CEDDL_PAGE_SUB_CATEGORY_FEEDBACK = "app settings - feedback";

    public static final String CEDDL_PAGE_SUB_CATEGORY_CHANGE_COUNTRY = "app settings - change country";

    public static final String CEDDL_PAGE_SUB_CATEGORY_ALL = "all";

    public static final String CEDDL_PAGE_SUB_CATEGORY_EIP_PREVIEW = "eip upload preview";

    public static final String CEDDL_PAGE_SUB_CATEGORY_GALLERY_FULL_SCREEN = "full screen";

    /**
     * Contains the literal ## marker. Nothing in this class substitutes it, so it goes out as
     * written unless it is changed before it is passed.
     */
    public static final String CEDDL_PAGE_SUB_CATEGORY_GALLERY_IMAGE_POSITION = "image ## viewed";


    /********************************
     * CEDDL Standard Event Effects
     **********************************/

    public static final String CEDDL_EVENT_EFFECT_USER_ERROR = "user experienced error";

    public static final String CEDDL_EVENT_EFFECT_EMAIL_SENT = "feedback email sent";

    public static final String CEDDL_EVENT_EFFECT_CHANGE_SITE_VERSION = "change site version";
    
    public static final String CEDDL_EVENT_EFFECT_ADD_TO_WISHLIST = "update wishlist";

    /**
     * Shares the text "update cart" with CEDDL_EVENT_EFFECT_UPDATE_CART. getProductAdditionalData
     * matches on the text, so an event with either effect and no product carries the whole bag's
     * items.
     */
    public static final String CEDDL_EVENT_EFFECT_ADD_TO_BAG = "update cart";

    public static final String CEDDL_EVENT_EFFECT_GO_PRODUCT_PAGE = "go to product page";

    public static final String CEDDL_EVENT_EFFECT_PRODUCT_IMAGE = "view imagery";

    public static final String CEDDL_EVENT_EFFECT_SOCIAL = "social";

    public static final String CEDDL_EVENT_EFFECT_CREATE_ACCOUNT = "create account";

    /**
     * CEDDL_EVENT_EFFECT_ADD_TO_WISHLIST, this constant and CEDDL_EVENT_EFFECT_UPDATE_WISH_LIST
     * all hold "update wishlist" and produce identical effect values.
     */
    public static final String CEDDL_EVENT_EFFECT_MOVE_TO_WISHLIST = "update wishlist";

    /**
     * The one effect getProductAdditionalData looks for. When an event carries it and no product
     * is passed, every row of the local bag table is attached to the event payload.
     */
    public static final String CEDDL_EVENT_EFFECT_UPDATE_CART = "update cart";

    public static final String CEDDL_EVENT_EFFECT_PAGE_LOAD = "page load";

    public static final String CEDDL_EVENT_EFFECT_NATIVE_EMAIL = "open native email app";

    public static final String CEDDL_EVENT_EFFECT_NAVIGATE = "navigate";

    public static final String CEDDL_EVENT_EFFECT_MEDIA = "media";

    public static final String CEDDL_EVENT_EFFECT_OPEN_WINDOW = "open window";

    public static final String CEDDL_EVENT_EFFECT_FORM_SUBMITTED = "form submitted";

    public static final String CEDDL_EVENT_EFFECT_UPDATE_WISH_LIST = "update wishlist";
    
    public static final String CEDDL_EVENT_EFFECT_PROCEED_TO_PURCAHSE = "enter payment";

    public static final String CEDDL_EVENT_EFFECT_NONE = "none";

    public static final String CEDDL_EVENT_EFFECT_NAVIGATION = "navigation";

    public static final String CEDDL_EVENT_EFFECT_FLYOUT = "flyout";

    public static final String CEDDL_EVENT_EFFECT_CHANGE_STATUS = "intent to change status";

    public static final String CEDDL_EVENT_EFFECT_CAMPAIGN_CLICK = "campaign click";

    /**
     * Same text, "add to cart", as CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_BAG below, so either
     * constant yields the same event name.
     */
    public static final String CEDDL_EVENT_ADD_TO_CART = "add to cart";

    public static final String CEDDL_EVENT_FILTER = "list page";
    public static final String CEDDL_EVENT_PROCEED_TO_PURCHASE = "proceed to purchase";


    /****************************
     * CEDDL Attributes
     **********************************/
    public static final String CEDDL_EVENT_ATTRIBUTE_EMAIL = "email";
    public static final String CEDDL_EVENT_ATTRIBUTE_NAME = "name";
    public static final String CEDDL_EVENT_ATTRIBUTE_PASSWORD = "password";


    /****************************
     * CEDDL Standard Events
     **********************************/

    public static final String CEDDL_EVENT_SETTINGS_ADDRESS_BOOK = "app settings - address book";
    /**
     * Standard event names passed as eventName to trackCeddlEvent, usually together with one of
     * the event category and effect constants above.
     */
    public static final String CEDDL_EVENT_REGISTER = "selected register";
    public static final String CEDDL_EVENT_SIGN_OUT = "sign out";
    public static final String CEDDL_EVENT_SETTINGS_MY_ORDERS = "app settings - my orders";
    public static final String CEDDL_EVENT_SETTINGS_MY_DETAILS = "app settings - my details";
    public static final String CEDDL_EVENT_SETTINGS_FEEDBACK_SHOW = "app feedback presented";
    public static final String CEDDL_EVENT_SETTINGS_FEEDBACK_SENT = "app feedback sent";

    public static final String CEDDL_EVENT_REGISTER_ATTEMPT = "registration - attempt";
    public static final String CEDDL_EVENT_REGISTER_INVALID = "error - invalid form";

    public static final String CEDDL_EVENT_SIGN_IN_ATTEMPT = "sign in - attempt";

    public static final String CEDDL_EVENT_SHOPPING_BAG_REMOVE_ITEM = "remove from cart";
    public static final String CEDDL_EVENT_SHOPPING_BAG_MOVE_TO_WISHLIST = "remove from cart - move to wishlist";

    public static final String CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_BAG = "add to cart";

    public static final String CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_BAG_NO_SIZE = "error - cannot add to cart - no size selected";

    public static final String CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_BAG_OUT_OF_STOCK = "error - cannot add to cart - out of stock";

    public static final String CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_WISHLIST = "add to wishlist";

    public static final String CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_WISHLIST_FAILED = "error - failed add to wishlist";

    public static final String CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_WISHLIST_NO_SIZE = "error - cannot add to wishlist - size not selected";

    public static final String CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_WISHLIST_ERROR = "error - cannot add to wishlist";

    public static final String CEDDL_EVENT_SEARCH_SUBMITTED = "search - submitted";

    public static final String CEDDL_EVENT_SEARCH_CLEAR = "search - clear";

    public static final String CEDDL_EVENT_SEARCH_NO_RESULTS = "search - no results";

    public static final String CEDDL_EVENT_SEARCH_FAILED = "search - failed";

    public static final String CEDDL_EVENT_SEARCH_SUCCESS = "search - success";

    public static final String CEDDL_EVENT_PRODUCT_UPSELLING = "upselling";

    public static final String CEDDL_EVENT_NO_EIP_PRODUCTS = "no preview products available";

    public static final String CEDDL_EVENT_USER_NOT_EIP = "user not eip";

    public static final String CEDDL_EVENT_USER_NOT_SIGN_IN = "user not signed in";

    public static final String CEDDL_EVENT_SHOPPING_BAG_CLOSE = "basket - close basket";

    public static final String CEDDL_EVENT_CHANGE_COUNTRY = "change site country - select country";

    public static final String CEDDL_EVENT_CHANGE_COUNTRY_SUCCESS = "change site country - success";

    public static final String CEDDL_EVENT_CHANGE_COUNTRY_FAILED = "error - change country fail";

    public static final String CEDDL_EVENT_PUSH_OPENED_DEEPLINK = "push deep link - opened";

    /**
     * Same text as CEDDL_EVENT_SIGN_OUT, so events built with either constant are identical.
     */
    public static final String CEDDL_EVENT_LOGOUT = "sign out";

    public static final String CEDDL_EVENT_TAP_SCAN = "app - tapped scan";

    /**
     * Source of the bag total and currency for getCart. The cart stays empty unless both this
     * value and the basket cookie are present.
     */
    @Inject
    protected BagTotalPriceAppSetting bagTotalPriceAppSetting;

    /**
     * Bag cookie whose value becomes cart.cartID in getCart.
     */
    @Inject
    protected Basket basket;

    /**
     * Local bag table. getCart reads it for product ids and getProductAdditionalData for the full
     * item list. Each CEDDL call reads it anew, so a payload reflects the bag at the moment of the
     * call.
     */
    @Inject
    protected LocalBagTransactionDao bagTransactionDao;

    /**
     * Only its name is used, as page.attributes.businessName.
     */
    @Inject
    protected Brand brand;

    /**
     * Read through get() on every use in getCeddlPage and getScreenDetails for currency, channel
     * and country. Nothing is cached here, so a country change shows in the next tracked call.
     */
    @Inject
    protected CountryOldAppSetting countryOldAppSetting;

    /**
     * Read on every use for the ISO code in CEDDL page data and for the display name in the flat
     * screen details.
     */
    @Inject
    protected LanguageOldAppSetting languageOldAppSetting;

    /**
     * Used only in getScreenDetails to report whether a network is connected or connecting.
     */
    @Inject
    protected ConnectivityManager connectivityManager;

    /**
     * A null account from this setting makes getCeddlUser report the user as anonymous.
     */
    @Inject
    protected AccountAppSetting accountAppSetting;

    /**
     * Null-checked in getScreenDetails. When it is null, "signed in" is reported as "false" rather
     * than failing.
     */
    @Inject
    protected SessionManager sessionManager;

    /**
     * Injected flag that chooses "Tablet" or "Phone" as the device type.
     */
    @Inject
    protected boolean isTablet;

    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully injected object. refreshDependencies sets it back to null.
     */
    private static volatile AnalyticsUtils instance = null;


    public AnalyticsUtils() {
        NapApplication.getComponent().inject(this);
    }

    /**
     * Double-checked locking. The outer null test skips locking once the instance exists; the
     * inner test stops two threads that both saw null from building two instances.
     */
    public static AnalyticsUtils getInstance() {
        if (instance == null) {
            synchronized (AnalyticsUtils.class) {
                if (instance == null) {
                    instance = new AnalyticsUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the cart section of CEDDL payloads from the stored bag total, the basket cookie and
     * the local bag rows.
     */
    private Cart getCart() {
        BagTotalPriceAppSetting.BagTotalPrice bagTotalPrice = bagTotalPriceAppSetting.get();
        Cookie bagCookie = basket.get();
        Cart cart = new Cart();

        // Both the cookie and the stored total must be present, otherwise a bare new Cart is
        // returned. Example: cookie value "abc" with currency "GBP" gives cartID "abc", currency
        // "gbp", and basePrice as String.valueOf of the total.
        if (bagCookie != null && bagTotalPrice != null) {
            cart.cartID = bagCookie.getValue();
            cart.price.basePrice = String.valueOf(bagTotalPrice.getTotalPrice());
            // A null currency code stays null instead of failing in toLowerCase.
            cart.price.currency = bagTotalPrice.getBagCurrencyCodeIso() != null ? bagTotalPrice.getBagCurrencyCodeIso().toLowerCase() : null;

            // Makes one addCartItem call per stored row, using the product id as text. A null list
            // adds nothing, leaving the id and price set but no items.
            List<ProductItem> bagProductItems = bagTransactionDao.getAll();
            if (bagProductItems != null) {
                for (ProductItem bagItem : bagProductItems) {
                    cart.addCartItem(String.valueOf(bagItem.getProductId()));
                }
            }

        }

        return cart;
    }

    /**
     * Builds the page section shared by page and event payloads. The object may be a
     * CeddlPageInfo, a BaseFragment, a BaseLandingActivityDelegate or anything else; null or any
     * other type gets only the app, locale and environment fields.
     */
    private Page getCeddlPage(Object object) {
        String appName = "";
        String appVersion = "";
        // If the package lookup throws NameNotFoundException, the stack trace is printed and
        // appName and appVersion stay empty, so the payload is still built.
        try {
            Context context = NapApplication.getInstance();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
            appName = pInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Page page = new Page();
        page.attributes.appName = appName;
        page.attributes.appVersion = appVersion;
        page.attributes.businessName = brand.name;
        // Currency and language are lower-cased from the stored settings, while region is the
        // channel name as stored.
        page.attributes.currencyCode = countryOldAppSetting.get().getCurrencyIso().toLowerCase();
        page.attributes.language = languageOldAppSetting.get().iso.toLowerCase();
        page.attributes.region = countryOldAppSetting.get().getChannel().name;


        // Only CeddlPageInfo objects supply the page type, categories, sub categories and page
        // name; for other objects this method leaves those fields unset.
        if (object instanceof CeddlPageInfo) {
            CeddlPageInfo ceddlPageInfo = (CeddlPageInfo) object;

            page.category.pageType = ceddlPageInfo.getPageType();
            page.category.primaryCategory = ceddlPageInfo.getPrimaryCategory();
            page.category.subCategory1 = ceddlPageInfo.getSubCategory1();
            page.category.subCategory2 = ceddlPageInfo.getSubCategory2();
            page.category.subCategory3 = ceddlPageInfo.getSubCategory3();
            page.category.subCategory4 = ceddlPageInfo.getSubCategory4();

            page.pageInfo.pageName = ceddlPageInfo.getPageName();

            // manufacturer and designerId are copied only when they are non-empty, so empty extra
            // attributes add nothing.
            if (ceddlPageInfo.getExtraPageAttributes() != null) {
                Attributes attributes = ceddlPageInfo.getExtraPageAttributes();
                if (!StringUtils.isNullOrEmpty(attributes.manufacturer)) {
                    page.attributes.manufacturer = attributes.manufacturer;
                }

                if (!StringUtils.isNullOrEmpty(attributes.designerId)) {
                    page.attributes.designerId = attributes.designerId;
                }
            }

        }

        String externalCampaign = null;
        // The campaign key comes from the hosting activity when a fragment is passed and that
        // activity implements LandingActivityActions, or straight from a
        // BaseLandingActivityDelegate. A fragment with no activity fails the instanceof test and
        // adds no campaign.
        if (object instanceof BaseFragment && ((BaseFragment) object).getActivity() instanceof LandingActivityActions) {
            BaseFragment baseFragment = (BaseFragment) object;
            externalCampaign = ((LandingActivityActions) baseFragment.getActivity()).getCampaignTrackingKey();
        } else if (object instanceof BaseLandingActivityDelegate) {
            externalCampaign = ((BaseLandingActivityDelegate) object).getCampaignTracking();
        }

        // A null or empty key leaves externalCampaign unset.
        if (!StringUtils.isNullOrEmpty(externalCampaign)) {
            page.attributes.externalCampaign = externalCampaign;
        }

        // pageInfo repeats the language and adds the lower-cased country ISO code. sysEnv and
        // variant are fixed text, and environment is "dev" for debug builds and "prod" otherwise.
        page.pageInfo.geoRegion = countryOldAppSetting.get().getCountryIso().toLowerCase();
        page.pageInfo.language = languageOldAppSetting.get().iso.toLowerCase();
        page.pageInfo.sysEnv = "android app";
        page.pageInfo.variant = "default";
        page.pageInfo.environment = ApplicationUtils.isDebug() ? "dev" : "prod";

        return page;
    }

    /**
     * Builds the user section from the stored account. It also adds the system notification status
     * for every user.
     */
    private User getCeddlUser() {
        User user = new User();
        Account account = accountAppSetting.get();
        // Without a stored account, only status "anonymous" and the notification status are set.
        if (account == null) {
            user.attributes.status = "anonymous";
        } else {
            // The id is sent as text, the authentication method is always "standard" and the
            // status is "logged in".
            user.attributes.accountID = String.valueOf(account.getId());
            user.attributes.authenticationMethod = "standard";
            user.attributes.status = "logged in";

            user.profileInfo.profileID = account.getAccount();
            // A null account class leaves customerClass null.
            user.attributes.customerClass = account.getAccountClass() != null ? account.getAccountClass().type : null;

            List<Integer> designerList = account.getDesignerPreferences();
            if (designerList != null) {
                // Joins designer ids with commas and no trailing comma. For example, [12, 7, 30]
                // gives "12,7,30", an empty list gives an empty string, and a null list leaves
                // designerList unset.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < designerList.size(); i++) {
                    builder.append(designerList.get(i));
                    if (i < (designerList.size() - 1)) {
                        builder.append(",");
                    }
                }
                user.attributes.designerList = builder.toString();
            }

        }
        // Sent for anonymous and logged-in users alike, as the text "true" or "false".
        boolean areNotificationEnabledBySystem = NotificationUtils.Companion.areNotificationEnabledBySystem();
        user.attributes.appNotificationStatus = String.valueOf(areNotificationEnabledBySystem);
        return user;
    }

    /**
     * Chooses what product detail to attach: the given product, or the whole local bag, or
     * nothing.
     */
    private ProductAdditionalData getProductAdditionalData(Product product, Page page, Event event) {
        ProductAdditionalData productAdditionalData = new ProductAdditionalData();

        // At most one branch applies, checked in order: a given product wins; then an event whose
        // effect equals "update cart" attaches every bag row; then a page named "basket" does.
        // With none of these, the returned object carries neither product nor items.
        if (product != null) {
            productAdditionalData.product = product;
        } else if (event != null && !StringUtils.isNullOrEmpty(event.eventInfo.effect) && CEDDL_EVENT_EFFECT_UPDATE_CART.equals(event.eventInfo.effect)) {
            productAdditionalData.productItems = bagTransactionDao.getAll();
        } else if (page != null && page.pageInfo != null && CEDDL_PAGE_SUB_CATEGORY_SHOPPING_BAG.equals(page.pageInfo.pageName)) {
            productAdditionalData.productItems = bagTransactionDao.getAll();
        }

        return productAdditionalData;
    }

    /**
     * Builds time stamps for page payloads. It is added only by trackCeddlPage; events carry no
     * request metadata.
     */
    private RequestMetadata getRequestMetada() {
        RequestMetadata requestMetadata = new RequestMetadata();
        // Uses the device's default locale and time zone, e.g. "Tue|14:05"; the day abbreviation
        // follows the device language. bstTime is the same moment in the UK time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("E|HH:mm");
        Date now = new Date();
        // The same Date is formatted twice, so both fields describe one instant.
        requestMetadata.localTime = sdf.format(now);
        // The time zone is set after the first format, so localTime uses the device zone and
        // bstTime the London zone. For example, 14:05 UTC on a summer day gives bstTime
        // "Tue|15:05".
        sdf.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        requestMetadata.bstTime = sdf.format(now);
        // eventType is fixed to "trackPage", which matches the only caller.
        requestMetadata.eventType = "trackPage";
        return requestMetadata;
    }

    /**
     * Builds the flat-path context map. Caller parameters are merged after it in trackPage and
     * trackEventWithParams, so they override any key with the same name; for example, a caller
     * "country" entry replaces the stored country.
     */
    private Map<String, String> getScreenDetails(@Nullable Object object) {
        Map<String, String> map = new HashMap<>();

        String deviceType = isTablet ? "Tablet" : "Phone";
        String orientation = ApplicationUtils.isLandscapeOrientation() ? "Landscape" : "Portrait";
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network counts as not connected; connecting also counts as connected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        // origin is the caller's simple class name, such as a fragment's. A null object just omits
        // the key.
        if (object != null) {
            map.put("origin", object.getClass().getSimpleName());
        }

        // Country, channel and app language are read from the stored settings on each call.
        map.put("country", countryOldAppSetting.get().getCountryIso());
        map.put("channel", countryOldAppSetting.get().getChannel().name);
        map.put("device type", deviceType);
        map.put("orientation", orientation);
        map.put("app language", languageOldAppSetting.get().displayName);
        // getDisplayLanguage names the default locale's language in that same locale; for example,
        // a French device gives "français".
        map.put("device language", Locale.getDefault().getDisplayLanguage());
        map.put("internet connection", String.valueOf(isConnected));
        // Yields "true" only when a SessionManager was injected and reports a signed-in user.
        map.put("signed in", String.valueOf(sessionManager != null && sessionManager.isSignedIn()));
        return map;
    }

    /**
     * Drops the singleton, so the next getInstance builds a new object and injects it again from
     * the current component. Code still holding the old reference keeps using the old fields.
     */
    @SuppressWarnings("unused")
    public static void refreshDependencies() {
        instance = null;
    }

    /**
     * Shared core of the flat trackEvent overloads: it merges the screen details with the caller
     * map and sends the result as an action.
     */
    private void trackEventWithParams(Object object, String event, Map<String, String> paramMap) {
        Map<String, String> compleParams = getScreenDetails(object);
        if (paramMap != null) {
            // A null paramMap sends the screen details alone.
            compleParams.putAll(paramMap);
        }

        // Sending needs CEDDL tracking off and the library flag on. When CEDDL tracking is on, the
        // event is logged only; structured events are sent through trackCeddlEvent instead.
        boolean enableAccelaratedData = ApplicationUtils.enableCeddlTracking();
        boolean enableOmniture = ApplicationUtils.enableOmniture();

        if (!enableAccelaratedData && enableOmniture) {
            Analytics.trackAction(event, getObjectParams(compleParams));
        }
        // Logs whether or not anything was sent, so the debug log also lists events that the flags
        // suppressed.
        L.d(L.LogType.ANALYTICS, this, event + " - " + compleParams.toString());
    }

    /**
     * Wraps one key and value. The value goes through String.valueOf, so a null value is sent as
     * the text "null".
     */
    public void trackPage(Object object, String pageName, String key, Object value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, String.valueOf(value));
        trackPage(object, pageName, map);
    }

    /**
     * Same merge as the event path, but sends with trackState under pageName, as a page view
     * rather than an action.
     */
    public void trackPage(Object object, String pageName, Map<String, String> paramMap) {
        Map<String, String> completeParams = getScreenDetails(object);
        if (paramMap != null) {
            completeParams.putAll(paramMap);
        }

        if (!ApplicationUtils.enableCeddlTracking() && ApplicationUtils.enableOmniture()) {
            Analytics.trackState(pageName, getObjectParams(completeParams));
        }
        L.d(L.LogType.ANALYTICS, this, pageName + " - " + completeParams.toString());
    }

    /**
     * Returns without logging when CEDDL tracking is off, unlike the flat methods. Otherwise it
     * builds each section fresh and merges them in the order page, user, cart, request metadata,
     * then bag items, so a later section overwrites any key it shares with an earlier one.
     */
    public void trackCeddlPage(Object object, String pageName) {
        boolean enableCeddlTracking = ApplicationUtils.enableCeddlTracking();
        if (!enableCeddlTracking) {
            return;
        }

        Page page = getCeddlPage(object);
        User user = getCeddlUser();
        Cart cart = getCart();
        RequestMetadata requestMetadata = getRequestMetada();

        HashMap<String, Object> pageMap = page.formatValues("");
        pageMap.putAll(user.formatValues(""));
        pageMap.putAll(cart.formatValues(""));
        pageMap.putAll(requestMetadata.formatValues(""));
        // Product and event are null here, so bag items are added only when the page name is
        // "basket".
        pageMap.putAll(getProductAdditionalData(null, page, null).formatValues(""));

        // The payload is built and logged even when the library flag is off, so the log shows what
        // would have been sent.
        if (ApplicationUtils.enableOmniture()) {
            Analytics.trackState(pageName, getObjectParams(pageMap));
        }
        L.d(L.LogType.ANALYTICS, this, pageName + " - " + pageMap.toString());
    }

    /**
     * Sends just the screen details, with no extra parameters.
     */
    public void trackEvent(Object object, String event) {
        trackEventWithParams(object, event, new HashMap<String, String>());
    }

    /**
     * The value is stored as given; a null value is sent as a null entry rather than the text
     * "null".
     */
    public void trackEvent(Object object, String event, String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        trackEventWithParams(object, event, map);
    }

    /**
     * The number goes through String.valueOf; for example, 3 becomes "3".
     */
    public void trackEvent(Object object, String event, String key, int value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, String.valueOf(value));
        trackEventWithParams(object, event, map);
    }

    /**
     * The float goes through String.valueOf; for example, 1.5f becomes "1.5".
     */
    public void trackEvent(Object object, String event, String key, float value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, String.valueOf(value));
        trackEventWithParams(object, event, map);
    }

    /**
     * Copies a string-keyed map into the Map<String, Object> that Analytics.trackAction and
     * trackState take. Values keep their types, and the result is a new map, separate from the
     * source.
     */
    private Map<String, Object> getObjectParams(Map<String, ?> map) {
        Map<String, Object> objectMap = new HashMap<>();

        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            objectMap.put((String) pairs.getKey(), pairs.getValue());
        }

        return objectMap;
    }

    /**
     * Drops entries whose value is null and turns the rest into text with toString; for example,
     * an Integer 4 becomes "4". An empty map sends just the screen details.
     */
    public void trackEvent(Object object, String event, Map<String, Object> eventMap) {

        Map<String, String> map = new HashMap<>();
        Set<String> keySet = eventMap.keySet();

        for (String key : keySet) {
            Object value = eventMap.get(key);
            if (value != null) {
                map.put(key, value.toString());
            }
        }
        trackEventWithParams(object, event, map);
    }

    /**
     * Every shorter overload forwards to the eight-argument version, passing null for whichever of
     * attributes, product and item it lacks.
     */
    public void trackCeddlEvent(Object object, String eventName, String primaryCategory, String subCategory1, String effect) {
        trackCeddlEvent(object, eventName, primaryCategory, subCategory1, effect, null, null, null);
    }

    public void trackCeddlEvent(Object object, String eventName, String primaryCategory, String subCategory1, String effect, Product product) {
        trackCeddlEvent(object, eventName, primaryCategory, subCategory1, effect, null, product, null);
    }

    public void trackCeddlEvent(Object object, String eventName, String primaryCategory, String subCategory1, String effect, Item item) {
        trackCeddlEvent(object, eventName, primaryCategory, subCategory1, effect, null, null, item);
    }

    public void trackCeddlEvent(Object object, String eventName, String primaryCategory, String subCategory1, String effect, Attributes attributes) {
        trackCeddlEvent(object, eventName, primaryCategory, subCategory1, effect, attributes, null, null);
    }

    public void trackCeddlEvent(Object object, String eventName, String primaryCategory, String subCategory1, String effect,
                                @Nullable Attributes eventAttributes, @Nullable Product product) {
        trackCeddlEvent(object, eventName, primaryCategory, subCategory1, effect, eventAttributes, product, null);
    }

    /**
     * Full CEDDL event: it builds page, user and cart sections, wraps the name, category, sub
     * category and effect in an Event, and sends everything as one action.
     */
    public void trackCeddlEvent(Object object, String eventName, String primaryCategory, String subCategory1, String effect,
                                @Nullable Attributes eventAttributes, @Nullable Product product, @Nullable Item item) {
        boolean enableCeddlTracking = ApplicationUtils.enableCeddlTracking();
        if (!enableCeddlTracking) {
            return;
        }

        Page page = getCeddlPage(object);
        User user = getCeddlUser();
        Cart cart = getCart();

        Event event = new Event();
        event.eventInfo.eventName = eventName;
        event.category.primaryCategory = primaryCategory;
        event.category.subCategory1 = subCategory1;
        event.eventInfo.effect = effect;

        // Attributes and product replace the Event's own values only when given; a null argument
        // leaves the Event as constructed.
        if (eventAttributes != null) event.attributes = eventAttributes;

        if (product != null) event.product = product;

        // Merge order is page, event, user, cart, item, then product data. A later map overwrites
        // any key it shares with an earlier one.
        HashMap<String, Object> eventMap = page.formatValues("");
        eventMap.putAll(event.formatValues(""));
        eventMap.putAll(user.formatValues(""));
        eventMap.putAll(cart.formatValues(""));
        // The item is merged after the cart, so its values win on any shared key.
        if (item != null) eventMap.putAll(item.formatValues(""));

        // Passing the event lets an "update cart" effect attach the whole bag when no product is
        // given. A product passed here also becomes productAdditionalData.product.
        eventMap.putAll(getProductAdditionalData(product, page, event).formatValues(""));

        if (ApplicationUtils.enableOmniture()) {
            // Sent as an action named eventName, not as a page state.
            Analytics.trackAction(eventName, getObjectParams(eventMap));
        }
        // Reached only when CEDDL tracking is on, whether or not the library flag allowed the
        // send.
        L.d(L.LogType.ANALYTICS, this, eventName + " - " + eventMap.toString());
    }
}

package com.dranelix.android.apps.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

import com.adobe.mobile.Analytics;
import com.flurry.android.FlurryAgent;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.core.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.apps.ui.activity.base.BaseLandingActivity;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.utils.ceddl.objects.Attributes;
import com.dranelix.android.apps.utils.ceddl.objects.Cart;
import com.dranelix.android.apps.utils.ceddl.objects.CeddlPageInfo;
import com.dranelix.android.apps.utils.ceddl.objects.Event;
import com.dranelix.android.apps.utils.ceddl.objects.Item;
import com.dranelix.android.apps.utils.ceddl.objects.Page;
import com.dranelix.android.apps.utils.ceddl.objects.Product;
import com.dranelix.android.apps.utils.ceddl.objects.ProductAdditionalData;
import com.dranelix.android.apps.utils.ceddl.objects.RequestMetadata;
import com.dranelix.android.apps.utils.ceddl.objects.User;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.Cookie;
import com.dranelix.api.client.core.http.session.cookie.var.Basket;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Central analytics helper with two paths. trackEvent and trackPage send to Flurry in non-debug
 * builds and to Omniture only while CEDDL is off. trackCeddlEvent and trackCeddlPage build CEDDL
 * page, user and cart data and send it to Omniture only while CEDDL is on. Every hit is also
 * written to the debug log.
 */
public class AnalyticsUtils {

    public static final String NAV_DRAWER_OPENED = "Nav Drawer - opened";

    public static final String NAV_DRAWER_CHANGE_COUNTRY = "Nav Drawer - change country button selected";

    public static final String NAV_DRAWER_CHANGE_LANGUAGE = "Nav Drawer - change language button selected";

    public static final String NAV_DRAWER_CHANGE_APPROX_CURRENCY = "Nav Drawer - change approx price country selected";

    public static final String NAV_DRAWER_SIGN_IN = "Nav Drawer - sign in button selected";

    public static final String NAV_DRAWER_SIGN_OUT = "Nav Drawer - sign out button selected";

    public static final String NAV_DRAWER_REGISTER = "Nav Drawer - register button selected";

    public static final String NAV_DRAWER_MY_DETAILS = "Nav Drawer - my details button selected";

    public static final String NAV_DRAWER_MY_ADDRESSES = "Nav Drawer - my addresses button selected";

    public static final String NAV_DRAWER_MY_ORDERS = "Nav Drawer - my orders button selected";

    public static final String NAV_DRAWER_FORGOTTEN_PASSWORD = "Nav Drawer - forgotten password button selected";

    public static final String NAV_DRAWER_WISH_LIST = "Nav Drawer - wish list button selected";

    public static final String NAV_DRAWER_FEEDBACK = "Nav Drawer - feedback button selected";

    public static final String NAV_DRAWER_HELP = "Nav Drawer - help button selected";

    public static final String NAV_DRAWER_ABOUT = "Nav Drawer - about selected";

    public static final String NAV_DRAWER_MORE = "Nav Drawer - more button selected";

    public static final String NAV_DRAWER_HOME = "Nav Drawer - home button selected";

    public static final String NAV_DRAWER_SHOP_MRP = "Nav Drawer - shop MRP button selected";

    public static final String NAV_DRAWER_SHOP_MRP_SUCCESS = "Nav Drawer - shop MRP opened";

    public static final String NAV_DRAWER_SHOP_NAP = "Nav Drawer - shop NAP button selected";

    public static final String NAV_DRAWER_SHOP_NAP_SUCCESS = "Nav Drawer - shop NAP opened";

    public static final String NAV_DRAWER_SHOP_TON = "Nav Drawer - shop TON button selected";

    public static final String NAV_DRAWER_SHOP_TON_SUCCESS = "Nav Drawer - shop TON opened";

    public static final String NAV_DRAWER_SCAN = "Nav Drawer - scan button selected";

    public static final String NAV_DRAWER_SUBSCRIBE_PORTER = "Nav Drawer - subscribe porter opened";

    public static final String NAV_DRAWER_APP_INSTALL = "App install - install button selected";

    public static final String NAV_DRAWER_APP_INSTALL_CANCEL = "App install - cancel button selected";

    public static final String NAV_DRAWER_NOTIFICATION_SETTINGS = "Nav Drawer - notification settings button selected";

    public static final String NAV_DRAWER_NOTIFICATION_TOGGLE = "Nav Drawer - notification settings toggle selected";

    public static final String NAV_DRAWER_EIP_PREVIEW = "Nav Drawer - EIP Preview button selected";

    public static final String NAV_DRAWER_SCAN_SUCCESS = "Nav Drawer - scan opened";

    public static final String NAV_DRAWER_SCAN_PLAY_WEB = "Nav Drawer - scan redirected to play store web";

    public static final String NAV_DRAWER_SCAN_PLAY_APP = "Nav Drawer - scan redirected to play store app";

    public static final String NAV_DRAWER_NAP_PLAY_WEB = "Nav Drawer - shop NAP redirected to play store web";

    public static final String NAV_DRAWER_NAP_PLAY_APP = "Nav Drawer - shop NAP redirected to play store app";

    public static final String NAV_DRAWER_MRP_PLAY_WEB = "Nav Drawer - shop MRP redirected to play store web";

    public static final String NAV_DRAWER_MRP_PLAY_APP = "Nav Drawer - shop MRP redirected to play store app";

    public static final String NAV_DRAWER_TON_PLAY_WEB = "Nav Drawer - shop TON redirected to play store web";

    public static final String NAV_DRAWER_TON_PLAY_APP = "Nav Drawer - shop TON redirected to play store app";

    public static final String NAV_DRAWER_TOP_LEVEL_CATEGORY = "Nav Drawer - top level category button selected";

    public static final String NAV_DRAWER_SECOND_LEVEL_CATEGORY = "Nav Drawer - second level category button selected";

    public static final String NAV_DRAWER_SECOND_LEVEL_BACK = "Nav Drawer - second level back button selected";

    public static final String NAV_DRAWER_SALE = "Nav Drawer - Sale button selected";

    public static final String NAV_DRAWER_CLOSED = "Nav Drawer - closed";

    /**
     * The separator here is an en dash, unlike the hyphens in the other names. Event names are
     * sent verbatim, so editing it changes the reported name.
     */
    public static final String NAV_DRAWER_CLICK = "Hamburger menu – menu";

    public static final String SUB_CATEGORIES = "Sub categories";

    public static final String SALE_PAGE = "Sale page - loaded";

    public static final String SALE_PAGE_VIEW_ALL_SELECTED = "Sale page - view all selected";

    public static final String SALE_PAGE_ITEM_SELECTED = "Sale page - item selected";

    public static final String SALE_PAGE_ITEM_LONG_PRESS = "Sale page - item long press";

    public static final String EVENT_SALE_SELECTED = "Event - sale event selected";

    public static final String EVENT_SELECTED = "Event - event selected";

    public static final String EVENT_SWIPED = "Event swiped";

    public static final String SHOP_PAGE = "Shop page - loaded";

    public static final String SHOP_PAGE_BANNER_SELECTED = "Shop page - banner selected";

    public static final String SHOP_PAGE_VIEW_ALL_SELECTED = "Shop page - view all selected";

    public static final String SHOP_PAGE_ITEM_SELECTED = "Shop page - item selected";

    public static final String SHOP_PAGE_ITEM_LONG_PRESS = "Shop page - item long press";

    public static final String LANDING_PAGE = "Landing page";

    public static final String DESIGNER_SELECTED = "Designer - designer selected";

    public static final String LANDING_PAGE_TAB_CHANGED = "top menu";

    public static final String WISH_LIST_VIEWED = "Wish List - viewed";

    public static final String WISH_LIST_WHATS_NEW_SELECTED = "Wish List - whats new button selected";

    public static final String WISH_LIST_SIGN_IN_SELECTED = "Wish List - sign in button selected";

    public static final String WISH_LIST_ITEM_SELECTED = "Wish List - item selected";

    public static final String WISH_LIST_ITEM_LONG_PRESS = "Wish List - item long press";

    public static final String WISH_LIST_ITEM_REMOVE_SELECTED = "Wish List - item remove from wish list selected";

    public static final String WISH_LIST_ITEM_ADD_TO_BAG_SELECTED = "Wish List - item add to bag selected";

    public static final String PRODUCT_LIST = "Product list - loaded";

    public static final String PRODUCT_LIST_LOAD = "Product list - load data";

    public static final String PRODUCT_LIST_ITEM_SELECTED = "Product list - item selected";

    public static final String PRODUCT_LIST_ITEM_LONG_PRESS = "Product list - item long press";

    public static final String FAB_PRODUCT_LIST_OPENED = "Fab product list - opened";

    public static final String FAB_PRODUCT_LIST_CLOSED_WITH_BACK = "Fab product list - closed with back";

    public static final String FAB_PRODUCT_LIST_CLOSED = "Fab product list - closed";

    public static final String FAB_PRODUCT_LIST_FILTER_SELECTED = "Fab product list - filter button selected";

    public static final String FAB_PRODUCT_LIST_FILTERS = "Fab product list - filters applied";

    public static final String FAB_PRODUCT_LIST_CLEAR_FILTER = "Fab product list - clear filters button selected";

    public static final String FAB_PRODUCT_LIST_RESET_SELECTED = "Fab product list - reset selected";

    public static final String FAB_PRODUCT_LIST_RESET_LONG_PRESS = "Fab product list - reset fab long press";

    public static final String JOURNAL_LIST_LOADED = "Journal - loaded";

    public static final String JOURNAL_ARTICLE_VIEW = "Journal - article view";

    public static final String JOURNAL_ITEM_SELECTED = "Journal - item selected";

    public static final String JOURNAL_ARTICLE_NAVIGATION_PREVIOUS_SELECTED = "Journal article - previous article selected";

    public static final String JOURNAL_ARTICLE_NAVIGATION_NEXT_SELECTED = "Journal article - next article selected";

    public static final String JOURNAL_ARTICLE_SHARE_SELECTED = "Journal article - share article selected";

    public static final String JOURNAL_ITEM_LONG_PRESS = "Journal - item long press";

    public static final String GALLERY_IMAGE_SWIPED = "Gallery swiped";

    public static final String PRODUCT_PAGE_LOADED = "Product page - loaded";

    public static final String PRODUCT_PAGE_SHARE = "Product page - share button selected";

    public static final String PRODUCT_PAGE_PROMOTION_LINK_PRESS = "Product page - promotion link press";

    public static final String PRODUCT_PAGE_SIZE_CHARTS = "Product page - size chart button selected";

    public static final String PRODUCT_PAGE_LONG_DESCRIPTION_LINK_PRESS = "Product page - long description link press";

    public static final String PRODUCT_PAGE_GALLERY_FULL_SIZE = "Product page - gallery full size selected";

    public static final String PRODUCT_PAGE_SHOWN_HERE_LINK_PRESS = "Product page - editors notes shown here link press";

    public static final String PRODUCT_PAGE_SIZE_SELECTED = "Product page - size selected";

    public static final String PRODUCT_PAGE_ADD_TO_WISH_LIST = "Product page - add to wish list button selected";

    public static final String PRODUCT_PAGE_SNACK_VIEW = "Product page - view wish list snack button selected";

    public static final String PRODUCT_PAGE_ADD_TO_BAG = "Product page - add to bag button selected";

    public static final String PRODUCT_PAGE_MORE_BY_ITEM_LONG_PRESS = "Product page - more by item long press";

    public static final String PRODUCT_PAGE_MORE_BY_ITEM_SELECTED = "Product page - more by item selected";

    public static final String PRODUCT_PAGE_MORE_BY_BUTTON_SELECTED = "Product page - more by button selected";

    public static final String PRODUCT_PAGE_MORE_BY_PAGE = "Product page - more by page selected";

    public static final String PRODUCT_PAGE_VIDEO_ERROR = "Product page - video error playback";

    public static final String PRODUCT_PAGE_VIDEO_FINISHED = "Product page - video finished playback";

    public static final String PRODUCT_PAGE_VIDEO_START = "Product page - video started playback";

    public static final String WEB_VIEW_CLOSE = "Web view - close";

    public static final String WEB_VIEW_GO_BACK = "Web view - go back";

    public static final String WEB_VIEW_GO_BACK_CLOSE = "Web view - close by going back";

    public static final String HELP_PAGE = "Help section";

    public static final String ORIENTATION_CHANGE_TO_LANDSCAPE = "Orientation change - to landscape";

    public static final String ORIENTATION_CHANGE_TO_PORTRAIT = "Orientation change - to portrait";

    public static final String NOTIFICATION_SETTINGS_SELECTED = "Notification system settings - settings selected";

    public static final String NOTIFICATION_CANCEL_SELECTED = "Notification system settings - cancel selected";

    public static final String LOGIN_PASSWORD_EMPTY = "Login - password empty";

    public static final String LOGIN_PASSWORD_SHORT = "Login - password to short";

    public static final String LOGIN_EMAIL_EMPTY = "Login - email empty";

    public static final String LOGIN_EMAIL_NOT_VALID = "Login - email not valid";

    public static final String LOGIN_GUEST_CHECKOUT_SELECTED = "Login - guest checkout button selected";

    public static final String LOGIN_CANCEL_SELECTED = "Login - cancel button selected";

    public static final String LOGIN_CANCEL_LOGIN = "Login - login canceled";

    public static final String LOGIN_ERROR_WRONG_CREDENTIALS = "Login - error wrong credentials";

    public static final String LOGIN_SIGN_IN_SELECTED = "Login - sign in button selected";

    public static final String LOGIN_SUCCESSFUL = "Login - successful";

    public static final String REGISTER_CANCEL_SELECTED = "Register - cancel button selected";

    public static final String REGISTER_CANCEL_REGISTRATION = "Register - registration canceled";

    public static final String REGISTER_FIRST_NAME_EMPTY = "Register - first name empty";

    public static final String REGISTER_LAST_NAME_EMPTY = "Register - last name empty";

    public static final String REGISTER_EMAIL_EMPTY = "Register - email empty";

    public static final String REGISTER_EMAIL_NOT_VALID = "Register - email not valid";

    public static final String REGISTER_PASSWORD_EMPTY = "Register - password empty";

    public static final String REGISTER_PASSWORD_SHORT = "Register - password to short";

    public static final String REGISTER_REGISTER_SELECTED = "Register - register button selected";

    public static final String REGISTER_ERROR_ACCOUNT_EXISTS = "Register - error account already exists";

    public static final String REGISTER_ERROR_UNKNOWN = "Register - error unknown";

    public static final String REGISTER_SUCCESSFUL = "Register - successful";

    public static final String PURCHASE_SUCCESSFUL = "Purchase successful";

    public static final String BAG_DRAWER_OPENED = "Bag Drawer - opened";

    public static final String BAG_DRAWER_WISH_LIST = "Bag Drawer - wish list button selected";

    public static final String BAG_DRAWER_SNACK_VIEW = "Bag Drawer - view wish list snack button selected";

    public static final String BAG_DRAWER_CLOSED = "Bag Drawer - closed";

    public static final String BAG_DRAWER_PROCEED_TO_PURCHASE_SELECTED = "Bag drawer - proceed to purchase selected";

    public static final String BAG_DRAWER_SIGN_IN_SELECTED = "Bag drawer - sign in selected";

    public static final String BAG_DRAWER_WHATS_NEW_SELECTED = "Bag drawer - whats new button selected";

    public static final String BAG_ITEM_SELECTED = "Bag item - item selected";

    public static final String BAG_ITEM_LONG_PRESS = "Bag item - item long press";

    public static final String BAG_ITEM_REMOVE_SELECTED= "Bag item - remove from bag selected";

    public static final String BAG_ITEM_REMOVE_SELECTED_CANCEL = "Bag item - remove from bag ";

    public static final String BAG_ITEM_MOVE_WISH_LIST_SELECTED = "Bag item - move to wish list selected";

    public static final String DEVICE_LANGUAGE_CHANGED_SHOW = "Device language changed dialog - show";

    public static final String DEVICE_LANGUAGE_CHANGED_CONFIRM = "Device language changed dialog - confirm";

    public static final String DEVICE_LANGUAGE_CHANGED_CANCEL = "Device language changed dialog - cancel";

    public static final String LANGUAGE_CHANGE_SUCCESS = "Language change - successful";

    public static final String LANGUAGE_CHANGE_ERROR = "Language change - error";

    public static final String LANGUAGE_CHANGE_CHANGE_SELECTED = "Language change - change button selected";

    public static final String LANGUAGE_CHANGE_CANCEL_SELECTED = "Language change - cancel button selected";

    public static final String LANGUAGE_CHANGE_CANCEL_CHANGE = "Language change - change canceled";

    // CEDDL Event Categories

    public static final String CEDDL_EVENT_CATEGORY_ECOMMERCE = "ecommerce";
    public static final String CEDDL_EVENT_CATEGORY_NAVIGATION = "site navigation";
    public static final String CEDDL_EVENT_CATEGORY_SOCIAL = "social";
    public static final String CEDDL_EVENT_CATEGORY_APP_SETTINGS = "app settings";
    public static final String CEDDL_EVENT_CATEGORY_CHANGE_VERSION = "change site version";
    /**
     * Same text as CEDDL_EVENT_CATEGORY_ECOMMERCE. Analytics cannot tell the two apart, only the
     * code can.
     */
    public static final String CEDDL_EVENT_CATEGORY_SHOPPING_BAG_CLOSE = "ecommerce";
    public static final String CEDDL_EVENT_CATEGORY_PROCEED_TO_PURCHASE = "payment";
    public static final String CEDDL_EVENT_CATEGORY_PUSH_DEEPLINK = "app - push deep link";
    public static final String CEDDL_EVENT_CATEGORY_SCAN_APP = "app scan";
    public static final String CEDDL_EVENT_CATEGORY_APP_NAV_CLICK = "app nav - click";
    public static final String CEDDL_EVENT_CATEGORY_NAV = "nav";
    public static final String CEDDL_EVENT_CATEGORY_SEARCH_PAGE = "search page";
    public static final String CEDDL_EVENT_CATEGORY_REGISTER = "registration";
    public static final String CEDDL_EVENT_CATEGORY_SIGN_IN = "sign in";
    public static final String CEDDL_EVENT_CATEGORY_SITE_MERCHADISING_CLICK = "site merchandising - click";
    public static final String CEDDL_EVENT_CATEGORY_SITE_MERCHADISING = "site merchandising";
    public static final String CEDDL_EVENT_CATEGORY_HOMEPAGE = "homepage";
    public static final String CEDDL_EVENT_CATEGORY_INTERNAL_SEARCH = "internal search";
    public static final String CEDDL_EVENT_CATEGORY_ERROR = "error";
    public static final String CEDDL_EVENT_CATEGORY_HELP = "help";
    public static final String CEDDL_EVENT_CATEGORY_VIDEO = "video";
    public static final String CEDDL_EVENT_CATEGORY_MARKETING_OPTIONS = "marketing comms options";
    public static final String CEDDL_EVENT_CATEGORY_NAV_LEVEL2 = "side nav - level 2";
    /**
     * Same text as CEDDL_EVENT_CATEGORY_ECOMMERCE.
     */
    public static final String CEDDL_EVENT_CATEGORY_PRODUCT_PAGE = "ecommerce";

    // CEDDL Event Effects

    public static final String CEDDL_EVENT_EFFECT_SOCIAL = "social";
    public static final String CEDDL_EVENT_EFFECT_NAVIGATION = "navigation";
    public static final String CEDDL_EVENT_EFFECT_NAVIGATE = "navigate";
    public static final String CEDDL_EVENT_EFFECT_UPDATE_CART = "update cart";
    /**
     * Same text as CEDDL_EVENT_EFFECT_UPDATE_CART, so add-to-bag events also get the bag items
     * attached when no product is given.
     */
    public static final String CEDDL_EVENT_EFFECT_ADD_TO_BAG = "update cart";
    public static final String CEDDL_EVENT_EFFECT_SHOPPING_BAG_CLOSE = "user closes basket";
    public static final String CEDDL_EVENT_EFFECT_USER_ERROR = "user experienced error";
    public static final String CEDDL_EVENT_EFFECT_PROCEED_TO_PURCAHSE = "enter payment";
    public static final String CEDDL_EVENT_EFFECT_NONE = "none";
    public static final String CEDDL_EVENT_EFFECT_CHANGE_SITE_VERSION = "change site version";
    public static final String CEDDL_EVENT_EFFECT_EMAIL_SENT = "feedback email sent";
    public static final String CEDDL_EVENT_EFFECT_NATIVE_EMAIL = "open native email app";
    public static final String CEEDL_EVENT_EFFECT_PUSH_DEEPLINK_IN_WEBVIEW = "page opened in webview";
    public static final String CEEDL_EVENT_EFFECT_PUSH_DEEPLINK_IN_APP = "page opened in app";
    public static final String CEDDL_EVENT_EFFECT_FORM_SUBMITTED = "form submitted";
    public static final String CEDDL_EVENT_EFFECT_UPDATE_WISH_LIST = "update wishlist";
    /**
     * Same text as CEDDL_EVENT_EFFECT_UPDATE_WISH_LIST and CEDDL_EVENT_EFFECT_MOVE_TO_WISHLIST.
     */
    public static final String CEDDL_EVENT_EFFECT_ADD_TO_WISHLIST = "update wishlist";
    public static final String CEDDL_EVENT_EFFECT_CHANGE_STATUS = "intent to change status";
    public static final String CEDDL_EVENT_EFFECT_GO_PRODUCT_PAGE = "go to product page";
    public static final String CEDDL_EVENT_EFFECT_PAGE_LOAD = "page load";
    public static final String CEDDL_EVENT_EFFECT_OPEN_WINDOW = "open window";
    public static final String CEDDL_EVENT_EFFECT_MEDIA = "media";
    public static final String CEDDL_EVENT_EFFECT_PRODUCT_IMAGE = "view imagery";
    public static final String CEDDL_EVENT_EFFECT_MOVE_TO_WISHLIST = "update wishlist";
    public static final String CEDDL_EVENT_EFFECT_CREATE_ACCOUNT = "create account";
    public static final String CEDDL_EVENT_EFFECT_CAMPAIGN_CLICK = "campaign click";
    public static final String CEDDL_EVENT_EFFECT_FLYOUT = "flyout";

    // CEDDL Pages Events

    public static final String CEDDL_EVENT_SOCIAL_START = "social share start";
    public static final String CEDDL_EVENT_SOCIAL_ERROR = "error - share product";
    public static final String CEDDL_EVENT_ADD_TO_CART = "add to cart";
    public static final String CEDDL_EVENT_PROCEED_TO_PURCHASE = "proceed to purchase";
    public static final String CEDDL_EVENT_SHOPPING_BAG_REMOVE_ITEM = "remove from cart";
    public static final String CEDDL_EVENT_SHOPPING_BAG_MOVE_TO_WISHLIST = "remove from cart - move to wishlist";
    public static final String CEDDL_EVENT_SHOPPING_BAG_CLOSE = "basket - close basket";
    public static final String CEDDL_EVENT_NO_EIP_PRODUCTS = "no preview products available";
    public static final String CEDDL_EVENT_USER_NOT_EIP = "user not eip";
    public static final String CEDDL_EVENT_USER_NOT_SIGN_IN = "user not signed in";
    public static final String CEDDL_EVENT_SIGN_IN_ATTEMPT = "sign in - attempt";
    public static final String CEDDL_EVENT_SIGN_IN_CANCEL = "sign in - cancel";
    public static final String CEDDL_EVENT_SIGN_IN_ERROR = "error - sign in failed";
    public static final String CEDDL_EVENT_SIGN_IN_SUCCESS = "sign in - success";
    public static final String CEDDL_EVENT_REGISTER = "selected register";
    public static final String CEDDL_EVENT_REGISTER_ATTEMPT = "registration - attempt";
    public static final String CEDDL_EVENT_REGISTER_CANCEL = "registration - cancel";
    public static final String CEDDL_EVENT_REGISTER_ERROR = "error - registration failed";
    public static final String CEDDL_EVENT_REGISTER_SUCCESS = "new registration";
    public static final String CEDDL_EVENT_REGISTER_INVALID = "error - invalid form";
    public static final String CEDDL_EVENT_SEARCH_CLEAR = "search - clear";
    public static final String CEDDL_EVENT_SEARCH_SUBMITTED = "search - submitted";
    public static final String CEDDL_EVENT_SEARCH_FAILED = "search - failed";
    public static final String CEDDL_EVENT_SEARCH_NO_RESULTS = "search - no results";
    public static final String CEDDL_EVENT_SEARCH_SUCCESS = "search - success";
    public static final String CEDDL_EVENT_SETTINGS_MY_DETAILS = "app settings - my details";
    public static final String CEDDL_EVENT_SETTINGS_ADDRESS_BOOK = "app settings - address book";
    public static final String CEDDL_EVENT_SETTINGS_MY_ORDERS = "app settings - my orders";
    public static final String CEDDL_EVENT_FORGOTTEN_PASSWORD = "forgotten password";
    public static final String CEDDL_EVENT_WISH_LIST_REMOVE = "remove from wishlist";
    public static final String CEDDL_EVENT_LOGOUT = "sign out";
    /**
     * Same text as CEDDL_EVENT_LOGOUT, so both report as one event name.
     */
    public static final String CEDDL_EVENT_SIGN_OUT = "sign out";
    public static final String CEDDL_EVENT_PRODUCT_UPSELLING = "upselling";
    public static final String CEDDL_EVENT_REC_TAB = "recommendation tab clicked";
    public static final String CEDDL_EVENT_MORE_BY = "more by clicked";
    public static final String CEDDL_EVENT_PRODUCT_IMAGES = "browse product images";
    /**
     * Contains the token "%number%", which this class never replaces; the text is sent as is
     * unless the caller substitutes it first.
     */
    public static final String CEDDL_EVENT_PRODUCT_DETAILS_SHOWN_HERE_WITH = "shown here with - pdp editors notes look %number%";
    public static final String CEDDL_EVENT_PRODUCT_DETAILS_SIZE_SELECTION = "size selection";
    public static final String CEDDL_EVENT_PRODUCT_DETAILS_SIZE_HELP = "size and fitting guide";
    public static final String CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_WISHLIST = "add to wishlist";
    public static final String CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_WISHLIST_ERROR = "error - cannot add to wishlist";
    public static final String CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_WISHLIST_FAILED = "error - failed add to wishlist";
    public static final String CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_WISHLIST_NO_SIZE = "error - cannot add to wishlist - size not selected";
    /**
     * Same text as CEDDL_EVENT_ADD_TO_CART, so both report as one event name.
     */
    public static final String CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_BAG = "add to cart";
    public static final String CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_BAG_NO_SIZE = "error - cannot add to cart - no size selected";
    public static final String CEDDL_EVENT_PRODUCT_DETAILS_ADD_TO_BAG_OUT_OF_STOCK = "error - cannot add to cart - out of stock";
    public static final String CEDDL_EVENT_CHANGE_COUNTRY_SUCCESS = "change site country - success";
    public static final String CEDDL_EVENT_CHANGE_COUNTRY = "change site country - select country";
    public static final String CEDDL_EVENT_CHANGE_COUNTRY_FAILED = "error - change country fail";
    public static final String CEDDL_EVENT_SIDE_NAV_OPEN = "side nav - open";
    public static final String CEDDL_EVENT_SIDE_NAV_CLICK = "side nav - click";
    public static final String CEDDL_EVENT_SETTINGS_FEEDBACK_SHOW = "app feedback presented";
    public static final String CEDDL_EVENT_SETTINGS_FEEDBACK_SENT = "app feedback sent";
    public static final String CEDDL_EVENT_TAP_SCAN = "app - tapped scan";
    public static final String CEDDL_EVENT_PUSH_OPENED_DEEPLINK = "push deep link - opened";
    public static final String CEDDL_EVENT_TOP_NAV_CLICK = "top nav - click";
    public static final String CEDDL_EVENT_CHANGE_NOTIFICATION_STATUS_OFF = "notifications - off";
    public static final String CEDDL_EVENT_CHANGE_NOTIFICATION_STATUS_ON = "notifications - on";
    public static final String CEDDL_EVENT_VIDEO_ERROR = "error - video playback";
    public static final String CEDDL_EVENT_VIDEO_STARTED = "video play";
    public static final String CEDDL_EVENT_VIDEO_FINISHED = "video complete";
    public static final String CEDDL_EVENT_VIDEO_NOT_FOUND = "error - video cannot be found";
    public static final String CEDDL_EVENT_FILTER = "list page";
    public static final String CEDDL_EVENT_FILTER_OPEN = "list page - open filter box";
    public static final String CEDDL_EVENT_FILTER_CLOSE = "list page - close filter box";

    // CEDDL Pages Categories

    public static final String CEDDL_PAGE_CATEGORY_ECOMMERCE = "ecommerce";
    public static final String CEDDL_PAGE_CATEGORY_STANDARD = "standard";
    public static final String CEDDL_PAGE_CATEGORY_REGISTER = "account registration";
    public static final String CEDDL_PAGE_CATEGORY_SIGN_IN = "sign in";
    public static final String CEDDL_PAGE_CATEGORY_SALE = "landing page";
    /**
     * Same text as CEDDL_PAGE_CATEGORY_ECOMMERCE, as are the product list and shopping bag
     * categories below.
     */
    public static final String CEDDL_PAGE_CATEGORY_DESIGNER = "ecommerce";
    public static final String CEDDL_PAGE_CATEGORY_SETTINGS = "app settings";
    public static final String CEDDL_PAGE_CATEGORY_SEARCH = "search";
    public static final String CEDDL_PAGE_CATEGORY = "categories";
    public static final String CEDDL_PAGE_CATEGORY_PRODUCT_LIST = "ecommerce";
    public static final String CEDDL_PAGE_CATEGORY_SHOPPING_BAG = "ecommerce";

    // CEDDL Pages Names

    public static final String CEDDL_PAGE_LOGIN = "my account - sign in";
    public static final String CEDDL_PAGE_REGISTER = "my account - register for account";
    public static final String CEDDL_PAGE_HOMEPAGE = "homepage";
    public static final String CEDDL_PAGE_SEARCH = "search - app search page";
    public static final String CEDDL_PAGE_CUSTOM_LIST = "custom list";
    public static final String CEDDL_PAGE_FEEDBACK = "app settings - feedback";
    public static final String CEDDL_PAGE_CHOOSE_COUNTRY = "app settings - change country";
    public static final String CEDDL_PAGE_DESIGNER = "Designer A-Z";
    public static final String CEDDL_PAGE_JUST_IN = "just-in";
    public static final String CEDDL_PAGE_SALE = "Sale Homepage";
    public static final String CEDDL_PAGE_WHATS_NEW = "whats new - this week - all";
    public static final String CEDDL_PAGE_DLP = "empty - designer";
    public static final String CEDDL_PAGE_EIP_PREVIEW = "eip upload preview";
    /**
     * The text "basket" is matched literally in getProductAdditionalData to attach the bag items
     * to the page hit.
     */
    public static final String CEDDL_PAGE_SHOPPING_BAG = "basket";
    public static final String CEDDL_PAGE_SHOPPING_BAG_NO_ITEMS = "basket - no items";
    public static final String CEDDL_PAGE_SHOPPING_BAG_OPEN = "basket - open basket";

    // CEDDL Pages Types

    public static final String CEDDL_PAGE_TYPE_PRODUCT_PAGE = "product page";
    public static final String CEDDL_PAGE_TYPE_PRODUCT_DETAILS = "product details page";
    public static final String CEDDL_PAGE_TYPE_PRODUCT_DETAILS_SOLD_OUT = "product details page - sold out";
    public static final String CEDDL_PAGE_TYPE_DESIGNER = "landing page";
    /**
     * Same text as CEDDL_PAGE_TYPE_DESIGNER.
     */
    public static final String CEDDL_PAGE_TYPE_SALE = "landing page";
    public static final String CEDDL_PAGE_TYPE_PRODUCT_LIST = "product list page";
    public static final String CEDDL_PAGE_TYPE_SHOPPING_BAG = "basket";
    public static final String CEDDL_PAGE_TYPE_SETTINGS = "app settings";
    public static final String CEDDL_PAGE_TYPE_MY_ACCOUNT = "my account";

    // CEDDL Pages SubCategories

    public static final String CEDDL_PAGE_SUB_CATEGORY_PRODUCT_LIST_CUSTOM = "custom list";
    public static final String CEDDL_PAGE_SUB_CATEGORY_PRODUCT_LIST_JUST_IN = "just-in";
    public static final String CEDDL_PAGE_SUB_CATEGORY_PRODUCT_LIST_WHATS_NEW = "whats new";
    public static final String CEDDL_PAGE_SUB_CATEGORY_PRODUCT_LIST_CATEGORY = "category list";
    public static final String CEDDL_PAGE_SUB_CATEGORY_PRODUCT_LIST = "this week";
    public static final String CEDDL_PAGE_SUB_CATEGORY_PRODUCT_DETAILS = "product page";
    public static final String CEDDL_PAGE_SUB_CATEGORY_GALLERY_FULL_SCREEN = "full screen";
    /**
     * Contains the token "##", which this class never replaces; the text is sent as is unless the
     * caller substitutes it first.
     */
    public static final String CEDDL_PAGE_SUB_CATEGORY_GALLERY_IMAGE_POSITION = "image ## viewed";
    public static final String CEDDL_PAGE_SUB_CATEGORY_SALE = "sale homepage";
    public static final String CEDDL_PAGE_SUB_CATEGORY_DESIGNER = "designer list";
    public static final String CEDDL_PAGE_SUB_CATEGORY_EIP_PREVIEW = "eip upload preview";
    public static final String CEDDL_PAGE_SUB_CATEGORY_REGISTER = "app - register";
    public static final String CEDDL_PAGE_SUB_CATEGORY_SIGN_IN = "app - sign in";
    public static final String CEDDL_PAGE_SUB_CATEGORY_SHOPPING_BAG = "basket";
    public static final String CEDDL_PAGE_SUB_CATEGORY_ALL = "all";
    public static final String CEDDL_PAGE_SUB_CATEGORY_CHANGE_COUNTRY = "app settings - change country";
    public static final String CEDDL_PAGE_SUB_CATEGORY_FEEDBACK = "app settings - feedback";

    // CEDDL Event SubCategories

    public static final String CEDDL_EVENT_SUB_CATEGORY_PRODUCT_PAGE = "product page";
    public static final String CEDDL_EVENT_SUB_CATEGORY_APP_SETTINGS = "app settings";
    public static final String CEDDL_EVENT_SUB_CATEGORY_MY_DETAILS = "app settings - my details";
    public static final String CEDDL_EVENT_SUB_CATEGORY_MY_ORDERS = "app settings - my orders";
    public static final String CEDDL_EVENT_SUB_CATEGORY_ADDRESS_BOOK = "app settings - address book";
    public static final String CEDDL_EVENT_SUB_CATEGORY_WISH_LIST = "wishlist";
    public static final String CEDDL_EVENT_SUB_CATEGORY_SHOPPING_BAG_CLOSE = "basket";
    public static final String CEDDL_EVENT_SUB_CATEGORY_SHOPPING_BAG_MOVE_TO_WISHLIST = "add to wishlist";
    public static final String CEDDL_EVENT_SUB_CATEGORY_SHOPPING_BAG_REMOVE_ITEM = "basket";
    public static final String CEDDL_EVENT_SUB_CATEGORY_SOCIAL_PRODUCT_PAGE = "product page";
    public static final String CEDDL_EVENT_SUB_CATEGORY_APP = "app";
    public static final String CEDDL_EVENT_SUB_CATEGORY_VIDEO = "video";
    public static final String CEDDL_EVENT_SUB_CATEGORY_REGISTER = "app - register";
    public static final String CEDDL_EVENT_SUB_CATEGORY_SIGN_IN = "app - sign in";

    //Pre registration
    public static final String PRE_REGISTRATION_LOADED = "Pre registration - loaded";

    public static final String PRE_REGISTRATION_LOGIN_SUCCESS = "Pre registration - login success";

    public static final String PRE_REGISTRATION_SUBMIT_PRESS = "Pre registration - submit button press";

    public static final String PRE_REGISTRATION_SHARE_PRESS = "Pre registration - share press";

    //Country region change

    public static final String COUNTRY_CHANGE_SUCCESS = "Country change - successful";

    public static final String COUNTRY_CHANGE_ERROR = "Country change - error";

    public static final String COUNTRY_CHANGE_CHANGE_SELECTED = "Country change - change button selected";

    public static final String COUNTRY_CHANGE_CANCEL_SELECTED = "Country change - cancel button selected";

    public static final String COUNTRY_CHANGE_CANCEL_CHANGE = "Country change - change canceled";

    //Initial country change

    public static final String COUNTRY_CHANGE_INITIAL_ERROR = "Country initial change - error";

    public static final String COUNTRY_CHANGE_INITIAL_SUCCESS = "Country initial changed - successful";

    //Approx currency change

    public static final String APPROX_CURRENCY_CHANGE_SUCCESS = "Approx price currency change - successful";

    public static final String APPROX_CURRENCY_CHANGE_ERROR = "Approx price currency change - error";

    public static final String APPROX_CURRENCY_CHANGE_CHANGE_SELECTED = "Approx price currency change - change button selected";

    public static final String APPROX_CURRENCY_CHANGE_CANCEL_SELECTED = "Approx price currency change - cancel button selected";

    public static final String APPROX_CURRENCY_CHANGE_CANCEL_CHANGE = "Approx price currency change - change canceled";

    public static final String DEEPLINK = "Deeplink triggered";

    public static final String DEEPLINK_SCAN = "Deeplink triggered - from Scan Porter app";

    //Credit card scanning

    public static final String CREDIT_CARD_SCAN_SUCCESS = "Credit card scanned - success";

    public static final String CREDIT_CARD_SCAN_ERROR = "Credit card scanned - error";

    @Inject
    protected ConnectivityManager connectivityManager;
    @Inject
    protected CountryOldAppSetting countryOldAppSetting;
    @Inject
    protected LanguageOldAppSetting languageOldAppSetting;
    @Inject
    protected AccountAppSetting accountAppSetting;
    @Inject
    protected LocalBagTransactionDao bagTransactionDao;
    @Inject
    protected Basket basket;
    @Inject
    protected Brand brand;
    @Inject
    protected NotificationUtils notificationUtils;
    @Inject
    protected BagTotalPriceAppSetting bagTotalPriceAppSetting;
    /**
     * The qualifier selects the tablet flag that decides the "device type" value sent with legacy
     * events.
     */
    @Inject
    @Named("isTablet")
    protected boolean isTablet;
    @Inject
    protected SessionManager sessionManager;

    private static AnalyticsUtils instance;

    /**
     * Created lazily on first use and then reused. refreshDependencies clears it so the next call
     * injects a fresh instance.
     */
    public static AnalyticsUtils getInstance() {
        if (instance == null) {
            instance = new AnalyticsUtils();
        }
        return instance;
    }

    /**
     * Fields are injected from the application component here, so that component must exist before
     * the first instance is created.
     */
    public AnalyticsUtils() {
        NapApplication.getComponent().inject(this);
    }


    /**
     * Track an event without extra params.
     *
     * @param origin usually a fragments, or core classes
     * @param action event name
     */
    public void trackEvent(Object origin, String action) {
        // An empty map means only the screen details are sent.
        trackEventWithParams(origin, action, new HashMap<String, String>());
    }

    public void trackEvent(Object origin, String action, String paramKey, String paramValue) {
        Map<String, String> params = new HashMap<>();
        // The map holds exactly one entry, and the caller's key may clash with a screen-detail
        // key, in which case this value wins.
        params.put(paramKey, paramValue);

        trackEventWithParams(origin, action, params);
    }

    public void trackEvent(Object origin, String action, String paramKey, int paramValue) {
        Map<String, String> params = new HashMap<>();
        // The int is sent as decimal text, e.g. 3 becomes "3".
        params.put(paramKey, String.valueOf(paramValue));

        trackEventWithParams(origin, action, params);
    }

    public void trackEvent(Object origin, String action, String paramKey, float paramValue) {
        Map<String, String> params = new HashMap<>();
        // The float is sent in Java's float text form, e.g. 2.5f becomes "2.5" and 1e10f becomes
        // "1.0E10".
        params.put(paramKey, String.valueOf(paramValue));

        trackEventWithParams(origin, action, params);
    }

    /**
     * Send an event by given the params as Objects. We format the value of them into string so we can send them to Flurry.
     *
     * @param origin original object where the event occurred our user triggered the event.
     * @param action name of the evente t send
     * @param params params to send
     */
    public void trackEvent(Object origin, String action, Map<String, Object> params) {
        // Get all params and convert them to string, skipping null values
        Map<String, String> finalParams = new HashMap<>();
        // Null values are dropped, so their keys are absent from the sent map. Other values are
        // sent as their toString() text.
        for (String key : params.keySet()) {
            Object parameter = params.get(key);

            if (parameter != null) {
                finalParams.put(key, parameter.toString());
            }
        }

        trackEventWithParams(origin, action, finalParams);
    }

    /**
     * Send the event and the params to Flurry and, when enabled, to Omniture
     */
    private void trackEventWithParams(Object origin, String action, Map<String, String> params) {
        // Screen details go in first and the caller's params are merged over them. A param using a
        // built-in key such as "origin" or "country" therefore replaces the computed value.
        Map<String, String> map = getScreenDetails(origin);
        if (params != null) {
            map.putAll(params);
        }

        // Flurry receives events only from non-debug builds. The debug log below runs in every
        // build.
        if (!ApplicationUtils.isDebug()) {
            FlurryAgent.logEvent(action, map);
        }

        // The legacy Omniture action is sent only while CEDDL tracking is off. Once CEDDL is
        // enabled, Omniture receives actions only through trackCeddlEvent, which keeps the two
        // paths from reporting the same action twice.
        if(!ApplicationUtils.enableCeddlTracking() && ApplicationUtils.enableOmniture()) {
            Analytics.trackAction(action, getObjectParams(map));
        }

        L.d(L.LogType.ANALYTICS, this, action + " - " + map.toString());
    }

    public void trackPage(Object origin, String pageName, String key, Object value) {
        Map<String, String> params = new HashMap<>();
        // The value goes through String.valueOf, so a null value is sent as the text "null" rather
        // than being dropped.
        params.put(key, String.valueOf(value));

        trackPage(origin, pageName, params);
    }

    public void trackPage(Object origin, String pageName, Map<String, String> params) {
        Map<String, String> map = getScreenDetails(origin);
        if (params != null) {
            map.putAll(params);
        }

        if (!ApplicationUtils.isDebug()) {
            FlurryAgent.logEvent(pageName, map);
        }

        // Same gate as trackEventWithParams: the legacy Omniture state is sent only when CEDDL
        // tracking is off. Otherwise pages reach Omniture through trackCeddlPage.
        if(!ApplicationUtils.enableCeddlTracking() && ApplicationUtils.enableOmniture()) {
            Analytics.trackState(pageName, getObjectParams(map));
        }

        L.d(L.LogType.ANALYTICS, this, pageName + " - " + map.toString());
    }

    /**
     * Builds the context map shared by all legacy events and pages: origin, country, channel,
     * device type, orientation, app and device language, connectivity and sign-in state.
     */
    private Map<String, String> getScreenDetails(Object origin) {
        Map<String, String> params = new HashMap<>();

        String deviceType = "Phone";
        if (isTablet) {
            deviceType = "Tablet";
        }

        String orientation = "Portrait";
        if (ApplicationUtils.isLandscapeOrientation()) {
            orientation = "Landscape";
        }

        boolean isConnected;
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A connection that is still being set up counts as connected. No active network at all
        // (null) counts as offline.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            isConnected = true;
        } else {
            isConnected = false;
        }

        // With a null origin the "origin" key is left out entirely rather than sent empty.
        if (origin != null){
            params.put("origin", origin.getClass().getSimpleName());
        }
        // Reads the stored country and language settings on every call, so events always reflect
        // the current selection. Each setting must return a value here.
        params.put("country", countryOldAppSetting.get().getCountryIso());
        params.put("channel", countryOldAppSetting.get().getChannel().name);
        params.put("device type", deviceType);
        params.put("orientation", orientation);
        params.put("app language", languageOldAppSetting.get().displayName);
        // The device language is the display name in the default locale, e.g. "English", not an
        // ISO code.
        params.put("device language", Locale.getDefault().getDisplayLanguage());
        params.put("internet connection", String.valueOf(isConnected));
        // Reports "false" when no SessionManager was injected, instead of failing.
        params.put("signed in", String.valueOf(sessionManager != null && sessionManager.isSignedIn()));
        return params;
    }


    //
    //  CEDDL Tracking
    //

    /**
     * Function used to prepare fire a Ceddl page.
     * @param origin {Class Object} Origin an instance of the calling fragment/action, etc.
     * @param pageName name of the page to track
     */
    public void trackCeddlPage(Object origin, @NonNull String pageName) {
        if (ApplicationUtils.enableCeddlTracking()) {
            Page page = getCeddlPage(origin);
            User user = getCeddlUser();
            Cart cart = getCart();
            RequestMetadata requestMetadata = getRequestMetada();

            // Merge order matters: page, user, cart, request metadata, then product data. Each
            // putAll overwrites earlier entries on a key clash, so a later object wins if two
            // formatValues("") calls produce the same key.
            HashMap<String, Object> map = page.formatValues("");
            map.putAll(user.formatValues(""));
            map.putAll(cart.formatValues(""));
            map.putAll(requestMetadata.formatValues(""));
            // Passes no product and no event, so bag items are added only when the page name is
            // "basket". For every other page, the product data adds nothing meaningful.
            map.putAll(getProductAdditionalData(null, page, null).formatValues(""));

            // Only Omniture receives CEDDL pages; Flurry gets nothing from this method.
            if (ApplicationUtils.enableOmniture()){
                Analytics.trackState(pageName, map);
            }

            if(!ApplicationUtils.isDebug()){
            }

            L.d(L.LogType.ANALYTICS, this, pageName + " - " + map.toString());
        }
    }

    /**
     * Function used to fire a generic ceddl event with enough info to most commons being triggered.
     * Several properties are not considered for separate send depending on the type of event.:
     * @param origin {Class Object} Origin an instance of the calling fragment/action, etc.
     * @param eventName {String} Gets the Event name expected by Ceddl. Should be and organic event name like {@link #CEDDL_EVENT_REGISTER} or {@link #CEDDL_EVENT_REGISTER_ERROR}. Explore all available Ceddl Events names in the class.
     * @param eventCategoryPrimary {String} Gets the primary category of the event. See all available categories in the class. Example {@link #CEDDL_EVENT_CATEGORY_APP_SETTINGS} or {@link #CEDDL_EVENT_CATEGORY_CHANGE_VERSION}
     * @param eventCategorySubcategory {String} Gets the secondary category of the event. See all available categories in the class. Example {@link #CEDDL_EVENT_SUB_CATEGORY_SIGN_IN} or {@link #CEDDL_EVENT_SUB_CATEGORY_WISH_LIST}
     * @param eventEffect {String} Gets the effect that the event had. Example {@link #CEDDL_EVENT_EFFECT_FLYOUT} or {@link #CEDDL_EVENT_EFFECT_UPDATE_CART}
     */
    public void trackCeddlEvent(Object origin, String eventName, String eventCategoryPrimary, String eventCategorySubcategory, String eventEffect) {
        trackCeddlEvent(origin, eventName, eventCategoryPrimary, eventCategorySubcategory, eventEffect, null, null, null);
    }

    /**
     * Function used to fire a generic ceddl event with enough info to most commons being triggered.
     * Several properties are not considered for separate send depending on the type of event.:
     * @param origin {Class Object} Origin an instance of the calling fragment/action, etc.
     * @param eventName {String} Gets the Event name expected by Ceddl. Should be and organic event name like {@link #CEDDL_EVENT_REGISTER} or {@link #CEDDL_EVENT_REGISTER_ERROR}. Explore all available Ceddl Events names in the class.
     * @param eventCategoryPrimary {String} Gets the primary category of the event. See all available categories in the class. Example {@link #CEDDL_EVENT_CATEGORY_APP_SETTINGS} or {@link #CEDDL_EVENT_CATEGORY_CHANGE_VERSION}
     * @param eventCategorySubcategory {String} Gets the secondary category of the event. See all available categories in the class. Example {@link #CEDDL_EVENT_SUB_CATEGORY_SIGN_IN} or {@link #CEDDL_EVENT_SUB_CATEGORY_WISH_LIST}
     * @param eventEffect {String} Gets the effect that the event had. Example {@link #CEDDL_EVENT_EFFECT_FLYOUT} or {@link #CEDDL_EVENT_EFFECT_UPDATE_CART}
     * @param item CEDDL Item object or null
     */
    public void trackCeddlEvent(Object origin, String eventName, String eventCategoryPrimary, String eventCategorySubcategory, String eventEffect, Item item) {
        trackCeddlEvent(origin, eventName, eventCategoryPrimary, eventCategorySubcategory, eventEffect, null, null, item);
    }

    /**
     * Function used to fire a generic ceddl event with enough info to most commons being triggered.
     * Several properties are not considered for separate send depending on the type of event.:
     * @param origin {Class Object} Origin an instance of the calling fragment/action, etc.
     * @param eventName {String} Gets the Event name expected by Ceddl. Should be and organic event name like {@link #CEDDL_EVENT_REGISTER} or {@link #CEDDL_EVENT_REGISTER_ERROR}. Explore all available Ceddl Events names in the class.
     * @param eventCategoryPrimary {String} Gets the primary category of the event. See all available categories in the class. Example {@link #CEDDL_EVENT_CATEGORY_APP_SETTINGS} or {@link #CEDDL_EVENT_CATEGORY_CHANGE_VERSION}
     * @param eventCategorySubcategory {String} Gets the secondary category of the event. See all available categories in the class. Example {@link #CEDDL_EVENT_SUB_CATEGORY_SIGN_IN} or {@link #CEDDL_EVENT_SUB_CATEGORY_WISH_LIST}
     * @param eventEffect {String} Gets the effect that the event had. Example {@link #CEDDL_EVENT_EFFECT_FLYOUT} or {@link #CEDDL_EVENT_EFFECT_UPDATE_CART}
     * @param product CEDDL Product object
     */
    public void trackCeddlEvent(Object origin, String eventName, String eventCategoryPrimary, String eventCategorySubcategory, String eventEffect, Product product) {
        trackCeddlEvent(origin, eventName, eventCategoryPrimary, eventCategorySubcategory, eventEffect, null, product, null);
    }

    /**
     * Function used to fire a generic ceddl event with enough info to most commons being triggered.<br/>
     * Several properties are not considered for separate send depending on the type of event.
     * @param origin {Class Object} Origin an instance of the calling fragment/action, etc.
     * @param eventName {String} Gets the Event name expected by Ceddl. Should be and organic event name like {@link #CEDDL_EVENT_REGISTER} or {@link #CEDDL_EVENT_REGISTER_ERROR}. Explore all available Ceddl Events names in the class.
     * @param eventCategoryPrimary {String} Gets the primary category of the event. See all available categories in the class. Example {@link #CEDDL_EVENT_CATEGORY_APP_SETTINGS} or {@link #CEDDL_EVENT_CATEGORY_CHANGE_VERSION}
     * @param eventCategorySubcategory {String} Gets the secondary category of the event. See all available categories in the class. Example {@link #CEDDL_EVENT_SUB_CATEGORY_SIGN_IN} or {@link #CEDDL_EVENT_SUB_CATEGORY_WISH_LIST}
     * @param eventEffect {String} Gets the effect that the event had. Example {@link #CEDDL_EVENT_EFFECT_FLYOUT} or {@link #CEDDL_EVENT_EFFECT_UPDATE_CART}
     * @param eventAttributes  {Attributes} Gets extra attributes of the event, like error description, newUser etc.
     */
    public void trackCeddlEvent(Object origin, String eventName, String eventCategoryPrimary, String eventCategorySubcategory, String eventEffect, Attributes eventAttributes) {
        trackCeddlEvent(origin, eventName, eventCategoryPrimary,eventCategorySubcategory, eventEffect, eventAttributes, null, null);
    }

    /**
     * Function used to fire a generic ceddl event with enough info to most commons being triggered.
     * Several properties are not considered for separate send depending on the type of event.:
     * @param origin {Class Object} Origin an instance of the calling fragment/action, etc.
     * @param eventName {String} Gets the Event name expected by Ceddl. Should be and organic event name like {@link #CEDDL_EVENT_REGISTER} or {@link #CEDDL_EVENT_REGISTER_ERROR}. Explore all available Ceddl Events names in the class.
     * @param eventCategoryPrimary {String} Gets the primary category of the event. See all available categories in the class. Example {@link #CEDDL_EVENT_CATEGORY_APP_SETTINGS} or {@link #CEDDL_EVENT_CATEGORY_CHANGE_VERSION}
     * @param eventCategorySubcategory {String} Gets the secondary category of the event. See all available categories in the class. Example {@link #CEDDL_EVENT_SUB_CATEGORY_SIGN_IN} or {@link #CEDDL_EVENT_SUB_CATEGORY_WISH_LIST}
     * @param eventEffect {String} Gets the effect that the event had. Example {@link #CEDDL_EVENT_EFFECT_FLYOUT} or {@link #CEDDL_EVENT_EFFECT_UPDATE_CART}
     * @param eventAttributes  {Attributes} Gets extra attributes of the event, like error description, newUser etc.
     * @param product CEDDL Product object
     */
    public void trackCeddlEvent(Object origin, String eventName, String eventCategoryPrimary, String eventCategorySubcategory, String eventEffect, Attributes eventAttributes, Product product) {
        trackCeddlEvent(origin, eventName, eventCategoryPrimary, eventCategorySubcategory, eventEffect, eventAttributes, product, null);
    }

    /**
     * Function used to fire a generic ceddl event with enough info to most commons being triggered.
     * Several properties are not considered for separate send depending on the type of event.:
     * @param origin {Class Object} Origin an instance of the calling fragment/action, etc.
     * @param eventName {String} Gets the Event name expected by Ceddl. Should be and organic event name like {@link #CEDDL_EVENT_REGISTER} or {@link #CEDDL_EVENT_REGISTER_ERROR}. Explore all available Ceddl Events names in the class.
     * @param eventCategoryPrimary {String} Gets the primary category of the event. See all available categories in the class. Example {@link #CEDDL_EVENT_CATEGORY_APP_SETTINGS} or {@link #CEDDL_EVENT_CATEGORY_CHANGE_VERSION}
     * @param eventCategorySubcategory {String} Gets the secondary category of the event. See all available categories in the class. Example {@link #CEDDL_EVENT_SUB_CATEGORY_SIGN_IN} or {@link #CEDDL_EVENT_SUB_CATEGORY_WISH_LIST}
     * @param eventEffect {String} Gets the effect that the event had. Example {@link #CEDDL_EVENT_EFFECT_FLYOUT} or {@link #CEDDL_EVENT_EFFECT_UPDATE_CART}
     * @param eventAttributes  {Attributes} Gets extra attributes of the event, like error description, newUser etc.
     * @param product CEDDL Product object
     * @param item CEDDL Item object or null
     */
    public void trackCeddlEvent(Object origin, String eventName, String eventCategoryPrimary, String eventCategorySubcategory, String eventEffect, Attributes eventAttributes, Product product, Item item) {
        // The whole CEDDL path is gated. With CEDDL tracking off, this method sends nothing at
        // all, not even to Flurry; the legacy trackEvent path covers that case.
        if(ApplicationUtils.enableCeddlTracking()) {
            Page page = getCeddlPage(origin);
            User user = getCeddlUser();
            Cart cart = getCart();

            Event event = new Event();
            event.eventInfo.eventName = eventName;
            event.category.primaryCategory = eventCategoryPrimary;
            event.category.subCategory1 = eventCategorySubcategory;
            event.eventInfo.effect = eventEffect;

            // A null attributes or product leaves the Event's own default in place instead of
            // clearing it.
            if (eventAttributes != null){
                event.attributes = eventAttributes;
            }

            if (product != null){
                event.product = product;
            }

            // Events merge page, event, user, cart, the optional item, then product data, and
            // later entries overwrite earlier ones on a shared key. Unlike trackCeddlPage, no
            // request metadata is added here.
            HashMap<String, Object> map = page.formatValues("");
            map.putAll(event.formatValues(""));
            map.putAll(user.formatValues(""));
            map.putAll(cart.formatValues(""));

            // The item's fields are merged only when one is given.
            if (item != null){
                map.putAll(item.formatValues(""));
            }

            map.putAll(getProductAdditionalData(product, page, event).formatValues(""));

            // Only Omniture receives CEDDL events.
            if (ApplicationUtils.enableOmniture()){
                Analytics.trackAction(eventName, map);
            }

            if(!ApplicationUtils.isDebug()){
            }

            L.d(L.LogType.ANALYTICS, this, eventName + " - " + map.toString());
        }
    }

    /**
     * Populate {@link Page} with the most common and static information like App name, Country information, etc.
     * @param origin {Class Object} Origin an instance of the calling fragment/action, etc.
     * @return {@link Page}
     */
    private Page getCeddlPage(Object origin){
        // Both stay "" if the package lookup fails. The hit is still sent, with an empty app name
        // and version.
        String appVersion = "";
        String packageName = "";

        // Package Info
        try {
            Context ctx = NapApplication.getInstance();
            // Flag 0 asks for the basic package info only, which is enough for the version name
            // and package name.
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            appVersion = packageInfo.versionName;
            packageName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Page page = new Page();
        page.attributes.appName = packageName;
        page.attributes.appVersion = appVersion;
        page.attributes.businessName = brand.name;
        // Currency, language and region come from the stored country and language settings, and
        // the setting must return a value here. Codes are lower-cased, e.g. "GBP" becomes "gbp".
        page.attributes.currencyCode = countryOldAppSetting.get().getCurrencyIso().toLowerCase();
        page.attributes.language = languageOldAppSetting.get().eventIso.toLowerCase();
        page.attributes.region= countryOldAppSetting.get().getChannel().name;

        // Only origins implementing CeddlPageInfo fill in the page category and page name. Any
        // other origin, including null, leaves them at the Page defaults, and a page hit then
        // carries no page name of its own.
        if (origin instanceof CeddlPageInfo) {
            CeddlPageInfo ceddlPageInfo = (CeddlPageInfo) origin;
            page.category.pageType = ceddlPageInfo.getPageType();
            page.category.primaryCategory = ceddlPageInfo.getPrimaryCategory();
            page.category.subCategory1 = ceddlPageInfo.getSubCategory1();
            page.category.subCategory2 = ceddlPageInfo.getSubCategory2();
            page.category.subCategory3 = ceddlPageInfo.getSubCategory3();
            page.category.subCategory4 = ceddlPageInfo.getSubCategory4();
            page.pageInfo.pageName = ceddlPageInfo.getPageName();

            if (ceddlPageInfo.getExtraPageAttributes() != null){
                Attributes pageAttributes = ceddlPageInfo.getExtraPageAttributes();

                // Extra page attributes are copied only when non-empty, so a blank manufacturer or
                // designerId never overwrites the Page default.
                if (!StringUtils.isNullOrEmpty(pageAttributes.manufacturer)){
                    page.attributes.manufacturer = pageAttributes.manufacturer;
                }

                if (!StringUtils.isNullOrEmpty(pageAttributes.designerId)){
                    page.attributes.designerId = pageAttributes.designerId;
                }
            }
        }

        // The external campaign is kept by the landing activity, so for a fragment it is read from its activity
        // BaseFragment -> BaseLandingActivity -> getCampaignTracking
        String externalCampaign = null;
        // For a fragment, the campaign is read from its host activity only when that host is a
        // BaseLandingActivity. A fragment with no activity fails the instanceof check and yields
        // no campaign.
        if (origin instanceof BaseFragment) {
            if (((BaseFragment) origin).getActivity() instanceof BaseLandingActivity) {
                externalCampaign = ((BaseLandingActivity) ((BaseFragment) origin).getActivity()).getCampaignTracking();
            }
        }
        else if (origin instanceof BaseLandingActivity){
            externalCampaign = ((BaseLandingActivity) origin).getCampaignTracking();
        }

        // An empty or null campaign leaves externalCampaign at the Page default instead of
        // overwriting it with "".
        if (!StringUtils.isNullOrEmpty(externalCampaign)){
            page.attributes.externalCampaign = externalCampaign;
        }

        // geoRegion is the lower-cased country ISO, the same source as the legacy "country"
        // parameter but in a different case.
        page.pageInfo.geoRegion = countryOldAppSetting.get().getCountryIso().toLowerCase();
        page.pageInfo.language = languageOldAppSetting.get().eventIso.toLowerCase();
        page.pageInfo.sysEnv = "android app";
        page.pageInfo.variant = "default";
        // The environment follows the build type, matching the debug check that gates Flurry.
        page.pageInfo.environment = ApplicationUtils.isDebug() ? "dev" : "prod";

        return page;
    }

    /**
     * Populate the user object based on the information of the stored {@link Account} in the App OldSettings.<br/>
     * If no account available, user will be mapped as "anonymous".
     * @return {@link User}
     */
    private User getCeddlUser(){
        User user = new User();

        Account account = accountAppSetting.get();
        // A missing stored account marks the user "anonymous" and leaves every account field at
        // its default.
        if (account == null){
            user.attributes.status = "anonymous";
        }
        else{
            // The numeric account id is sent as decimal text.
            user.attributes.accountID = String.valueOf(account.getId());
            user.attributes.authenticationMethod = "standard";
            user.attributes.status = "logged in";

            user.profileInfo.profileID = account.getAccount();
            // customerClass is null when the account has no class, rather than an empty string.
            user.attributes.customerClass = (account.getAccountClass() != null) ? account.getAccountClass().type : null;

            // Joins the ids with commas and no spaces, e.g. [12, 7, 30] becomes "12,7,30". An
            // empty list gives "". A null list leaves designerList at the User default.
            List<Integer> designerPreferences = account.getDesignerPreferences();
            if (designerPreferences != null){
                StringBuilder listBuilder = new StringBuilder();

                for(int i = 0; i < designerPreferences.size(); i++){
                    listBuilder.append(designerPreferences.get(i));
                    if (i < (designerPreferences.size() - 1)){
                        listBuilder.append(",");
                    }
                }

                user.attributes.designerList = listBuilder.toString();
            }
        }

        // Set for anonymous and signed-in users alike.
        user.attributes.appNotificationStatus = String.valueOf(notificationUtils.isNotificationEnabled());

        return user;
    }

    /**
     * Validate and populate the cart information by a stored {@link BagTotalPriceAppSetting.BagTotalPrice} info and {@link Cookie} information present in the App.<br/>
     * If no info present, the {@link Cart} properties will be currently left empty.
     * @return {@link Cart}
     */
    private Cart getCart(){
        BagTotalPriceAppSetting.BagTotalPrice bag = bagTotalPriceAppSetting.get();
        Cookie basketCookie = basket.get();
        Cart cart = new Cart();

        // The cart is filled only when both the basket cookie and the stored bag total exist. If
        // either is missing, the Cart keeps its constructor defaults and no bag rows are read.
        if (basketCookie != null && bag != null){
            cart.cartID = basketCookie.getValue();
            cart.price.basePrice = String.valueOf(bag.getTotalPrice());
            // The currency is lower-cased (e.g. "GBP" becomes "gbp"), or set to null when the bag
            // has no currency code.
            cart.price.currency = bag.getBagCurrencyCodeIso() != null ? bag.getBagCurrencyCodeIso().toLowerCase() : null;

            // Reads every stored bag row on each call, so cart contents follow the local bag store
            // rather than the cookie.
            List<ProductItem> productItemList = bagTransactionDao.getAll();
            if (productItemList != null){
                for (ProductItem item : productItemList){
                    // Adds one entry per stored bag row. The same product id appears again for
                    // every row that holds it, and nothing here de-duplicates.
                    cart.addCartItem(String.valueOf(item.getProductId()));
                }
            }
        }

        return cart;
    }

    private RequestMetadata getRequestMetada(){
        RequestMetadata requestMetadata = new RequestMetadata();
        // The pattern "E|HH:mm" gives the short day name and a 24-hour time, e.g. "Mon|14:05". The
        // formatter takes the device's default locale, so the day name is localised. The local time
        // uses the device time zone and the British time uses the UK zone.
        SimpleDateFormat sdf = new SimpleDateFormat("E|HH:mm");
        Date now = new Date();

        requestMetadata.localTime = sdf.format(now);
        sdf.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        requestMetadata.bstTime = sdf.format(now);
        // Always "trackPage"; this metadata is built only by trackCeddlPage, never for events.
        requestMetadata.eventType = "trackPage";

        return requestMetadata;
    }

    /**
     * Populate additional ceddl {@link ProductAdditionalData} to fire in some cases.<br/>
     * With no product, the bag items are added for "update cart" events and for the basket page.
     * @param product the product added for the event firing.
     * @param page the current page
     * @param event event information to trigger
     * @return {@link ProductAdditionalData}
     */
    private ProductAdditionalData getProductAdditionalData(Product product, Page page, Event event){
        // Picks which bag data rides along with a CEDDL hit, in strict priority. A given product
        // always wins. Otherwise the whole local bag is attached for an event whose effect is
        // "update cart", or for a page whose name is "basket". If none of these match, an empty
        // ProductAdditionalData is returned, so the caller can still merge it without a null
        // check.
        ProductAdditionalData productAdditionalData = new ProductAdditionalData();

        if (product != null){
            productAdditionalData.product = product;
        }
        else if (event != null && !StringUtils.isNullOrEmpty(event.eventInfo.effect) &&   event.eventInfo.effect.equals("update cart")){
            List<ProductItem> productItemList = bagTransactionDao.getAll();
            productAdditionalData.productItems = productItemList;
        }
        else if (page != null && page.pageInfo != null && page.pageInfo.pageName != null && page.pageInfo.pageName.equals("basket")){
            List<ProductItem> productItemList = bagTransactionDao.getAll();
            productAdditionalData.productItems = productItemList;
        }

        return productAdditionalData;
    }

    /**
     * Create an object parameter to fire analytics if needed.
     */
    private Map<String, Object> getObjectParams(Map<String, String> map) {
        // Copies the values into an Object-typed map, the form the Adobe Analytics trackAction and
        // trackState calls take. The values themselves remain strings.
        Map<String, Object> params = new HashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        return params;
    }

    /**
     * The next getInstance call builds and injects a new instance. References callers already hold
     * keep their old injected fields.
     */
    public static void refreshDependencies() {
        instance = null;
    }
}

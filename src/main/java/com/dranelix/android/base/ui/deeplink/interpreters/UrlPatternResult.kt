/*
 * Names every outcome the deep-link pattern galleries can report, and maps some of them to the
 * ViewType landing screen they open. The getter's JvmName keeps the property's generated getter
 * from clashing with getPatternToViewTypeMap, which returns the same map under the plain name.
 * PatternResult reads these values to decide which results need sign-in.
 */
package com.dranelix.android.base.ui.deeplink.interpreters

import com.dranelix.android.base.utils.ViewType

/**
 * What a deep link or in-app url resolves to, as matched by the pattern galleries of [Patterns].
 */
enum class UrlPatternResult {
    /**
     * Maps to ViewType.HOME.
     */
    HOME,
    /**
     * None of the entries from here through LIVE_STREAM_AUTOPLAY has a landing screen in
     * patternToViewTypeMap.
     */
    UNKNOWN,
    UNKNOWN_INTERNAL,
    UNKNOWN_INTERNAL_OTHER_BRAND,
    UNKNOWN_EXTERNAL,
    AD_REDIRECT,
    INTENT,
    PDF_FILE,
    MAIL_TO,
    CALL_TO,
    YNAP_PAGE,
    HELP_PAGE,
    HELP_PAGE_SECTION,
    LIVE_STREAM,
    LIVE_STREAM_AUTOPLAY,

    // catalogue
    CATEGORIES,
    CATEGORY_LIST_BY_KEY,
    DESIGNERS,
    DESIGNERS_SALE,
    DESIGNER_LIST,
    WHATS_NEW,
    /**
     * RemotePatternsFactory gives this result for every remote sale key, and it maps to
     * ViewType.SALE.
     */
    SALE,
    /**
     * Needs authentication in PatternResult but has no entry in patternToViewTypeMap.
     */
    HARD_LUXURY,
    PRODUCT_DETAILS,
    SEARCH,
    /**
     * None of the search results has a landing screen in the map.
     */
    SEARCH_CAMERA,
    SEARCH_GALLERY,
    SEARCH_TERM_LIST,

    // wish list and bag
    WISH_LIST_MULTIPLE,
    /**
     * Shares ViewType.WISH_LIST with WISH_LIST_MULTIPLE.
     */
    WISH_LIST_MULTIPLE_DEFAULT,
    BAG,
    ORDER_CONFIRMATION,

    // account
    MY_ACCOUNT,
    /**
     * The entries from ACCOUNT_DETAILS through ORDER_HISTORY all need authentication in
     * PatternResult, and each maps to its own account ViewType.
     */
    ACCOUNT_DETAILS,
    ADDRESS_BOOK,
    EMAIL_PREFERENCES,
    WALLET,
    ORDER_HISTORY,
    /**
     * Has no map entry and does not need authentication.
     */
    DELIVERY_TRACKING,
    /**
     * Maps to ViewType.RE_CONSENT, the one name in the map that differs from its entry's.
     */
    CONSENTS,
    LOGIN,
    REGISTER,
    SIGN_IN,
    FORGOTTEN_PASSWORD,
    /**
     * Neither reset result has a map entry, unlike FORGOTTEN_PASSWORD.
     */
    RESET_FORGOTTEN_PASSWORD,
    RESET_FORGOTTEN_PASSWORD_WEB_VIEW,
    /**
     * Has no map entry, unlike GUEST_TRACK_ORDER.
     */
    GUEST_CREATE_RETURN,
    GUEST_TRACK_ORDER,
    NOTIFICATIONS_SYSTEM_SETTINGS,

    // loyalty
    EIP_BENEFITS,
    EIP_PREVIEW,
    /**
     * In neither the map nor the authenticated set.
     */
    EIP_DISCOVER,
    /**
     * PRE_EIP and the three loyalty tiers need authentication but have no landing screen in the
     * map.
     */
    PRE_EIP,
    LOYALTY_PROGRAMME_SILVER,
    LOYALTY_PROGRAMME_GOLD,
    LOYALTY_PROGRAMME_PLATINUM,

    // editorial
    PORTER,
    /**
     * The only Porter entry with no map entry; the eight category entries below map to the
     * ViewTypes of the same names.
     */
    PORTER_ARTICLE,
    PORTER_CATEGORY_FASHION,
    PORTER_CATEGORY_BEAUTY,
    PORTER_CATEGORY_LIFESTYLE,
    PORTER_CATEGORY_INCREDIBLE_WOMEN,
    PORTER_CATEGORY_FINE_JEWELRY_WATCHES,
    PORTER_CATEGORY_REPORTER,
    PORTER_CATEGORY_VIDEO,
    PORTER_CATEGORY_COVER_STORIES,

    // links caught inside web views
    WEBVIEW_ARTICLE,
    /**
     * No web-view result appears in the map.
     */
    WEBVIEW_PRODUCT_DETAILS,
    WEBVIEW_SHARE_ARTICLE,
    WEBVIEW_SHARE_PRODUCT,
    WEBVIEW_ADD_BAG,
    WEBVIEW_ADD_WISH_LIST
}

/**
 * The landing screen each action result opens; an action missing here opens HOME.
 */
@get:JvmName("patternToViewTypeMapValue")
val patternToViewTypeMap: Map<UrlPatternResult, ViewType> = mapOf(
    UrlPatternResult.HOME to ViewType.HOME,
    UrlPatternResult.CATEGORIES to ViewType.CATEGORIES,
    UrlPatternResult.DESIGNERS to ViewType.DESIGNERS,
    UrlPatternResult.WHATS_NEW to ViewType.WHATS_NEW,
    UrlPatternResult.SALE to ViewType.SALE,
    UrlPatternResult.BAG to ViewType.BAG,
    UrlPatternResult.WISH_LIST_MULTIPLE to ViewType.WISH_LIST,
    UrlPatternResult.WISH_LIST_MULTIPLE_DEFAULT to ViewType.WISH_LIST,
    UrlPatternResult.MY_ACCOUNT to ViewType.ACCOUNT,
    UrlPatternResult.ACCOUNT_DETAILS to ViewType.ACCOUNT_DETAILS,
    UrlPatternResult.ADDRESS_BOOK to ViewType.ACCOUNT_ADDRESS_BOOK,
    UrlPatternResult.EMAIL_PREFERENCES to ViewType.ACCOUNT_EMAIL_PREFERENCES,
    UrlPatternResult.WALLET to ViewType.ACCOUNT_WALLET,
    UrlPatternResult.ORDER_HISTORY to ViewType.ORDER_HISTORY,
    UrlPatternResult.CONSENTS to ViewType.RE_CONSENT,
    UrlPatternResult.LOGIN to ViewType.LOGIN,
    UrlPatternResult.REGISTER to ViewType.REGISTER,
    UrlPatternResult.SIGN_IN to ViewType.SIGN_IN,
    UrlPatternResult.FORGOTTEN_PASSWORD to ViewType.ACCOUNT_FORGOTTEN_PASSWORD,
    UrlPatternResult.GUEST_TRACK_ORDER to ViewType.GUEST_ORDER_TRACKING,
    UrlPatternResult.NOTIFICATIONS_SYSTEM_SETTINGS to ViewType.ACCOUNT_NOTIFICATION_SETTINGS,
    UrlPatternResult.EIP_BENEFITS to ViewType.EIP_BENEFITS,
    UrlPatternResult.EIP_PREVIEW to ViewType.EIP_PREVIEW,
    UrlPatternResult.PORTER to ViewType.PORTER,
    UrlPatternResult.PORTER_CATEGORY_FASHION to ViewType.PORTER_CATEGORY_FASHION,
    UrlPatternResult.PORTER_CATEGORY_BEAUTY to ViewType.PORTER_CATEGORY_BEAUTY,
    UrlPatternResult.PORTER_CATEGORY_LIFESTYLE to ViewType.PORTER_CATEGORY_LIFESTYLE,
    UrlPatternResult.PORTER_CATEGORY_INCREDIBLE_WOMEN to ViewType.PORTER_CATEGORY_INCREDIBLE_WOMEN,
    UrlPatternResult.PORTER_CATEGORY_FINE_JEWELRY_WATCHES to ViewType.PORTER_CATEGORY_FINE_JEWELRY_WATCHES,
    UrlPatternResult.PORTER_CATEGORY_REPORTER to ViewType.PORTER_CATEGORY_REPORTER,
    UrlPatternResult.PORTER_CATEGORY_VIDEO to ViewType.PORTER_CATEGORY_VIDEO,
    UrlPatternResult.PORTER_CATEGORY_COVER_STORIES to ViewType.PORTER_CATEGORY_COVER_STORIES
)

/** The same map, for callers that read it through its getter. */
fun getPatternToViewTypeMap(): Map<UrlPatternResult, ViewType> = patternToViewTypeMap

/*
 * Lists remotely controlled configuration switches and feature flags as enum constants. getEntries
 * returns one shared list, built from values() when the class loads, in the declaration order
 * below. Because ordinals follow that order, adding constants only at the end keeps the ordinals
 * of existing ones unchanged.
 */
package com.dranelix.common.models.configurations;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum RemoteConfigType {
    WEB_VIEW_ACCOUNT_DETAILS,
    /**
     * WEB_VIEW_WALLET shares this line but is a separate constant, third in declaration order, so
     * its ordinal is 2.
     */
    WEB_VIEW_ORDER_HISTORY,    WEB_VIEW_WALLET,
    WEB_VIEW_ADDRESS_BOOK,
    WEB_VIEW_RESERVATIONS,
    WEB_VIEW_CREDIT_HISTORY,
    WEB_VIEW_PRIVACY_SETTINGS,
    HP_GIF_TO_VIDEO,
    HOMEPAGE_FLOATER,
    APPROX_PRICE,
    PDP_MULTIPLE_WISH_LISTS,
    PDP_DESIGNER_FAVOURITE,
    LOYALTY_PAGES,
    PLP_HEADER_CONTENT,
    VISUAL_SEARCH_FASHION_LENS,
    DELIVERY_TRACKING,
    TRACKING_CONSENTS,
    CONSIDERED,
    WISH_LIST_DETAILS,
    PLP_COREMEDIA_CAROUSEL,
    NEW_PRICE_UI_ENABLED,
    DESIGNER_SALE_FILTER,
    ORDER_DETAILS_RETURN_FEE,
    APP_WIDGET,
    CATALOG_SELECTION,
    IN_APP_REVIEW,
    ANDROID_PDP_PREMIER_DELIVERY,
    MRP_15_YEAR_LOGO,
    PDP_DUTIES_LABEL,
    CHECKOUT,
    CHECKOUT_GIFT_MESSAGE,
    CHECKOUT_PERSONALISED_LABEL,
    CHECKOUT_PAYPAL,
    STYLING_SERVICE,
    VISUAL_SEARCH,
    MULTIPLE_WISH_LISTS,
    WISH_LIST_ALERTS,
    WISH_LIST_CLOSET,
    REFLAUNT,
    SPLIT_SHIPMENT,
    LOYALTY_PROGRAMME,
    RECENTLY_VIEWED,
    RECENTLY_VIEWED_SEARCH,
    RETURN_LABEL,
    NPS_ORDER_CONFIRMATION,
    NPS_SURVEY,
    STAFF_DISCOUNT_EXCLUDED,
    OMNIBUS_COUNTRIES,
    PDP_DELIVERY_RETURNS_PAID,
    SALE_BADGE_IDENTIFIER_LIST,
    PORTER_STYLE_COUNCIL,
    /**
     * Last constant: appending after it leaves every existing ordinal as it is, while inserting
     * earlier moves each later ordinal up by one.
     */
    GENDER_PREFERENCE_EXCLUSION;

    /**
     * Computed once at class initialisation, so getEntries hands out the same list each time,
     * while values() returns a new array on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

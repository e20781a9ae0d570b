/*
 * Defines every remote endpoint the app calls as an enum constant, each carrying an
 * EndpointInformation built once when the enum is first loaded. The constructors chain from three
 * arguments up to five, filling in defaults along the way. The last constructor puts a host in
 * front of relative URL patterns and then wraps the name, URL, time to live and flags together.
 */
package com.dranelix.android.apps.core.cache.endpoint;

import android.content.res.Resources;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.utils.ApplicationUtils;

/**
 * Each constant passes a URL pattern with {placeholders}, then an optional time to live, then the
 * force-refresh, cache-priority and immutable flags, in that order.
 */
@SuppressWarnings("unused")
public enum Endpoint {
    //Bag
    BAG_ADD("/{channel}/api/basket/addsku/{sku}.json", 0, true, false, false),
    BAG_GET("/{channel}/api/basket/view.json", 0, true, false, false),
    BAG_REMOVE("/{channel}/api/basket/removesku/{sku}.json", 0, true, false, false),

    //Country
    COUNTRY_GET_CHANNEL("/webapi/locality/channel.json", 0, true, false, true),
    COUNTRY_GET_COUNTRY("/webapi/locality/country.json", 0, true, false, true),
    COUNTRY_GET_CURRENCY("/webapi/locality/currency.json", 0, true, false, true),
    COUNTRY_GET_ALL("/webapi/locality/all.json", 0, true, false, true),
    COUNTRY_CHANGE("/{channel}/api/locality/changecountry/{countryCode}.json", 0, true, false, true),

    //Events
    EVENT_GET("https://www.shop.example/alfresco/app/webAssets/MobileApp/events_{region}.json", 600,
            false, false, true),

    //Landing Page
    LAD_SIZES("http://api.shop.example/{brand}/{country}/{language}/sizes", 2592000, false, true, true),
    LAD_CATEGORIES("http://api.shop.example/categories", 2592000, false, true, true),
    LAD_COLOURS("http://api.shop.example/colours", 2592000, false, true, true),
    LAD_DESIGNERS("http://api.shop.example/brands", 2592000, false, true, true),

    //Product
    LAD_PRODUCT_DETAILS_DATA("http://api.shop.example/{brand}/{country}/{language}/detail/{pid}", false, false),
    LAD_PRODUCT_SUMMARIES("http://api.shop.example/{brand}/{country}/{language}/{limit}/{offset}/summaries", false, false),
    LAD_PRODUCT_METADATA("http://api.shop.example/{brand}/{country}/metadata", false, false),


    //Login
    LOGIN_ACCOUNT("/{channel}/api/customer.json", 0, true, false, true),
    LOGIN_LOGIN("/webapi/auth/login.json", 0, true, false, true),
    LOGIN_STATUS("/{region}/api/auth/status.json", 0, true, false, true),
    LOGIN_STATUS2("/{region}/webapi/auth/status.json", 0, true, false, true),

    // Wishlists
    WISHLIST_GET_ALL("/api/wishlists/", 0, true, false, false),
    WISHLIST_GET_BY_ID("/api/wishlists/{wishListId}/", 0, true, false, false),
    WISHLIST_GET_ITEMS("/api/wishlist-items/", 0, true, false, false),

    // Visual Recommendation
    VISUAL_RECOMMENDATION("/recs/api/visual/", false, false),

    //How to Wear it
    HOW_TO_WEAR_IT("/api/styling/products/", false, false),

    //Designer listing page
    DESIGNER_LISTING_PAGE("http://api.content.example/api/v1/listings", false, false),

    //Designer landing page
    DESIGNER_LANDING_PAGE("http://api-func02.content.example/api/v1/listings", false, false),

    //Designer listing page images
    DESIGNER_LISTING_PAGE_IMAGES("https://image-store.example/func02/", false, false),
    /**
     * The lone semicolon ends the constant list so that fields and constructors can follow.
     */
    ;

    /**
     * Holds the fully resolved URL pattern and caching settings; it is set once in the constructor
     * and never reassigned.
     */
    public final EndpointInformation information;

    /**
     * Chains to the four-argument constructor with isCachePriority set to false.
     */
    Endpoint(String urlPattern, boolean isForceRefresh, boolean isImmutable) {
        this(urlPattern, isForceRefresh, false, isImmutable);
    }

    Endpoint(String urlPattern, boolean isForceRefresh, boolean isCachePriority, boolean isImmutable) {
        this(urlPattern, EndpointInformation.defaultTTL, isForceRefresh, isCachePriority, isImmutable);
    }

    Endpoint(String urlPattern, Integer timeToLive, boolean isForceRefresh, boolean isCachePriority, boolean isImmutable) {

        // Runs while the enum class initializes, so the application instance must already exist
        // when Endpoint is first referenced.
        Resources resources = NapApplication.getInstance().getResources();
        //Check if the url pattern contains the host
        //Otherwise get the host from resources
        if (!urlPattern.contains("http")) {
            // Any pattern containing "http" (https included) is kept as is. Otherwise, for
            // example, "/webapi/auth/login.json" becomes webapp_url followed by that path. The dev
            // host is used only in a debug build when use_dev_webapp is true.
            urlPattern = ApplicationUtils.isDebug() &&
                    resources.getBoolean(R.bool.use_dev_webapp) ?
                    resources.getString(R.string.webapp_dev_url) + urlPattern :
                    resources.getString(R.string.webapp_url) + urlPattern;
        }

        // A null time to live falls back to the shared default rather than reaching
        // EndpointInformation.
        if (timeToLive == null) {
            timeToLive = EndpointInformation.defaultTTL;
        }

        // name() supplies the constant's identifier, such as "BAG_GET", together with the resolved
        // URL.
        information = new EndpointInformation(name(), urlPattern, timeToLive, isForceRefresh, isCachePriority, isImmutable);
    }
}

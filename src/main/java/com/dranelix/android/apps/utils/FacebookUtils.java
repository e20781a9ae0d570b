/*
 * Sends app analytics events to the Facebook SDK. Each public track method first calls
 * shouldTrackFacebookEvent, which checks the feature switch and lazily creates the shared
 * AppEventsLogger. It then packs its arguments into a Bundle under fb_* keys and logs the matching
 * standard event, using the price as the value to sum where one is given. The logger is only
 * created on a call made while the switch is on, so nothing reaches the SDK while it stays off.
 */
package com.dranelix.android.apps.utils;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.core.L;

public class FacebookUtils {

    /**
     * Lazily built by getInstance; the class has no instance fields, so every instance behaves the
     * same.
     */
    private static FacebookUtils instance;
    /**
     * Static and shared; stays null until an event is tracked with Facebook enabled.
     */
    private static AppEventsLogger appEventsLogger;

    public static FacebookUtils getInstance() {
        return instance == null
            ? instance = new FacebookUtils()
            : instance;
    }

    private void initializeAppEventsLogger() {
        if (appEventsLogger == null) {
            // Built from the application instance rather than an Activity, so the logger holds on
            // to no screen.
            appEventsLogger = AppEventsLogger.newLogger(NapApplication.getInstance());
        }
    }

    /**
     * Must run before appEventsLogger is read, because this call is what creates it; when the
     * switch is off it returns false and the logger stays null.
     */
    private boolean shouldTrackFacebookEvent() {
        if (ApplicationUtils.enableFacebook()) {
            initializeAppEventsLogger();
            if (appEventsLogger != null) {
                return true;
            }
        }
        return false;
    }

    public void trackFacebookSearchedEvent(String searchString) {
        if (shouldTrackFacebookEvent()) {
            // Log search event
            Bundle params = new Bundle();
            params.putString("fb_search_string", searchString);
            appEventsLogger.logEvent("fb_mobile_search", params);
            L.d(this, "fb_mobile_search - searchString: " + searchString);
        }
    }

    public void trackFacebookViewedListContentEvent(String contentType) {
        // Passes null for the optional fields and 0 for the price, so only fb_content_type goes
        // into the bundle.
        trackFacebookViewedContentEvent(contentType, null, null, 0, null);
    }

    public void trackFacebookViewedContentEvent(
            String contentType, String contentId, String currency,
            double price, String description) {

        if (shouldTrackFacebookEvent()) {
            // Log a view event
            Bundle params = new Bundle();
            params.putString("fb_content_type", contentType);
            // Null optional fields are left out of the bundle, unlike the wishlist and cart
            // events, which always put all four keys.
            if (contentId != null)
                params.putString("fb_content_id", contentId);
            if (currency != null)
                params.putString("fb_currency", currency);
            if (description != null)
                params.putString("fb_description", description);

            // The price is sent as the event's value to sum, apart from the bundle.
            appEventsLogger.logEvent("fb_mobile_content_view", price, params);
            L.d(this, "fb_mobile_content_view - contentType: " + contentType + " contentId: " + contentId);
        }
    }

    public void trackFacebookAddedToWishListEvent(String contentId, String contentType,
                                                  String currency, double price, String description) {
        if(shouldTrackFacebookEvent()) {
            // Log an add to wishlist event
            Bundle params = new Bundle();
            params.putString("fb_content_id", contentId);
            params.putString("fb_content_type", contentType);
            params.putString("fb_currency", currency);
            params.putString("fb_description", description);

            appEventsLogger.logEvent("fb_mobile_add_to_wishlist", price, params);
            L.d(this, "fb_mobile_add_to_wishlist - contentType: " + contentType + " contentId: " + contentId);
        }
    }

    public void trackFacebookAddedToCartEvent(String contentId, String contentType,
                                              String currency, double price, String description) {
        if (shouldTrackFacebookEvent()) {
            // Log an add to basket event.
            Bundle params = new Bundle();
            params.putString("fb_content_id", contentId);
            params.putString("fb_content_type", contentType);
            params.putString("fb_currency", currency);
            params.putString("fb_description", description);

            appEventsLogger.logEvent("fb_mobile_add_to_cart", price, params);
            L.d(this, "fb_mobile_add_to_cart - contentType: " + contentType + " contentId: "
                + contentId);
        }
    }

    public void trackFacebookInitiatedCheckoutEvent(int numItems, String currency,
                                                    double price, String content) {
        if (shouldTrackFacebookEvent()) {
            // Log an initiated checkout event
            Bundle params = new Bundle();
            // Stored as an int, unlike every other parameter in this class, which is a string.
            params.putInt("fb_num_items", numItems);
            params.putString("fb_currency", currency);
            params.putString("fb_content", content);

            appEventsLogger.logEvent("fb_mobile_initiated_checkout", price, params);
            L.d(this, "fb_mobile_initiated_checkout - price: " + price);
        }
    }
}

/*
 * Sends app events to Firebase Analytics, and crash logs and non-fatal errors to Firebase
 * Crashlytics, behind the TrackerWrapper interface. Each event method builds a fresh Bundle of
 * parameters and logs one fixed Firebase event through the injected analytics instance.
 * Crashlytics is reached through its shared getInstance singleton instead. Prices arrive as
 * BigDecimal and are stored as doubles under the standard value key, next to the currency. Custom
 * event names pass through a normalizer before logging, while every other event uses a predefined
 * library name.
 */
package com.dranelix.android.base.utils.tracking

import javax.inject.Inject
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.math.BigDecimal
import java.util.Locale

class AppTracker @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics) : TrackerWrapper {

    override fun trackAddToCart(partNumber: String, origin: String, country: String, versionCode: Long, itemsPrice: BigDecimal, currency: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        // Bundle has no BigDecimal entry, so the price is converted to a double, which can round
        // values with more digits than a double holds.
        params.putDouble(FirebaseAnalytics.Param.VALUE, itemsPrice.toDouble())
        // Country and version code go in under these literal keys, which the wishlist, login,
        // sign-up, purchase and checkout events share.
        params.putString("Country", country)
        params.putLong("Version Code", versionCode)
        params.putString(FirebaseAnalytics.Param.ORIGIN, origin)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
    }

    /**
     * Builds the same parameters as trackAddToCart; only the logged event differs.
     */
    override fun trackAddToWishList(partNumber: String, origin: String, country: String, versionCode: Long, itemsPrice: BigDecimal, currency: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        params.putDouble(FirebaseAnalytics.Param.VALUE, itemsPrice.toDouble())
        params.putString("Country", country)
        params.putLong("Version Code", versionCode)
        params.putString(FirebaseAnalytics.Param.ORIGIN, origin)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params)
    }

    override fun trackContentView(contentType: String, contentName: String, contentId: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        // The name goes under the content key and the id under the item id key, and both are
        // logged as a view-item event.
        params.putString(FirebaseAnalytics.Param.CONTENT, contentName)
        params.putString(FirebaseAnalytics.Param.ITEM_ID, contentId)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
    }

    override fun trackCustomEvent(eventName: String, bundle: Bundle?) {
        // Only the name is normalized; the bundle, null included, is passed to Firebase unchanged.
        firebaseAnalytics.logEvent(eventName.normalizeFirebaseEventName(), bundle)
    }

    override fun trackLog(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun trackLogIn(success: Boolean, country: String, versionCode: Long, method: String) {
        val params = Bundle()
        params.putBoolean("success", success)
        params.putString("Country", country)
        params.putLong("Version Code", versionCode)
        params.putString(FirebaseAnalytics.Param.METHOD, method)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, params)
    }

    override fun trackNonFatal(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun trackPurchase(success: Boolean, country: String, versionCode: Long, orderId: String, orderNumber: String, itemsCount: String, itemsPrice: BigDecimal, currency: String) {
        val params = Bundle()
        params.putBoolean("success", success)
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        params.putDouble(FirebaseAnalytics.Param.VALUE, itemsPrice.toDouble())
        params.putString("Country", country)
        params.putLong("Version Code", versionCode)
        params.putString("orderId", orderId)
        params.putString("orderNumber", orderNumber)
        // The item count is a string here and goes under the standard items key as text.
        params.putString(FirebaseAnalytics.Param.ITEMS, itemsCount)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    override fun trackSearchEvent(searchTerm: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, params)
    }

    override fun trackShare(method: String, itemId: String, contentType: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.METHOD, method)
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params)
    }

    override fun trackSignUp(success: Boolean, country: String, versionCode: Long, method: String) {
        val params = Bundle()
        params.putBoolean("success", success)
        params.putString("Country", country)
        params.putLong("Version Code", versionCode)
        params.putString(FirebaseAnalytics.Param.METHOD, method)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, params)
    }

    override fun trackStartCheckout(country: String, versionCode: Long, orderId: String, itemsCount: String, itemsPrice: BigDecimal, currency: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        params.putDouble(FirebaseAnalytics.Param.VALUE, itemsPrice.toDouble())
        params.putString("Country", country)
        params.putLong("Version Code", versionCode)
        params.putString("orderId", orderId)
        params.putString(FirebaseAnalytics.Param.ITEMS, itemsCount)

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)
    }

    /**
     * Turns a free-form name into lowercase words joined by single underscores, at most 40
     * characters long. Hyphens become spaces before whitespace runs collapse. For example,
     * "Promo-Banner  Tap" becomes "promo banner tap" and then "promo_banner_tap", and "a - b"
     * becomes "a_b". Leading or trailing spaces leave a leading or trailing underscore.
     */
    private fun String.normalizeFirebaseEventName() : String {
        // Lowercasing uses the root locale, so the result does not depend on the device's language.
        return lowercase(Locale.ROOT)
            .replace("-", " ")
            .replace(Regex("\\s+"), " ")
            .replace(" ", "_")
            .take(EVENT_NAME_MAX_LEN)
    }

    companion object {
        /**
         * This is the cap applied by take, which returns the whole string when it is shorter.
         */
        private const val EVENT_NAME_MAX_LEN = 40
    }
}

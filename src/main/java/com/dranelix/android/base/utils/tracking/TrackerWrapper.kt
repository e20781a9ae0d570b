/*
 * Declares the tracking calls the app makes: commerce, content, auth and search events, custom
 * events, breadcrumb logs and non-fatal errors. Callers depend on this interface rather than on
 * AppTracker.
 */
package com.dranelix.android.base.utils.tracking

import android.os.Bundle

import java.math.BigDecimal

interface TrackerWrapper {
    fun trackAddToCart(partNumber: String, origin: String, country: String, versionCode: Long, itemsPrice: BigDecimal, currency: String)
    fun trackAddToWishList(partNumber: String, origin: String, country: String, versionCode: Long, itemsPrice: BigDecimal, currency: String)
    /**
     * Defaults declared here apply to calls through the interface. Kotlin forbids an override from
     * redeclaring them, so AppTracker inherits these empty strings.
     */
    fun trackContentView(contentType: String = "", contentName: String = "", contentId: String = "")
    fun trackCustomEvent(eventName: String, bundle: Bundle? = null)
    fun trackLog(message: String)
    fun trackLogIn(success: Boolean, country: String, versionCode: Long, method: String)
    fun trackNonFatal(throwable: Throwable)
    fun trackPurchase(success: Boolean, country: String, versionCode: Long, orderId: String, orderNumber: String, itemsCount: String, itemsPrice: BigDecimal, currency: String)
    fun trackSearchEvent(searchTerm: String)
    fun trackShare(method: String = "", itemId: String = "", contentType: String = "")
    fun trackSignUp(success: Boolean, country: String, versionCode: Long, method: String)
    fun trackStartCheckout(country: String, versionCode: Long, orderId: String, itemsCount: String, itemsPrice: BigDecimal, currency: String)
}

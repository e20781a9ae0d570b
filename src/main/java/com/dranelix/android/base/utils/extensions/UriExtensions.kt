/*
 * Classifies and rewrites Android Uris. Fragment lists drive the ad, social, mail, video and
 * checkout checks, and Uri builders upgrade schemes, append CMS parameters or add the shop host.
 * Every check matches against the Uri's full string, by prefix or substring. Checkout checks pass
 * when any fragment appears, confirmation checks only when all do. No function keeps state, and
 * the host comes from app resources through the application context.
 */
@file:JvmName("UriExtensions")

package com.dranelix.android.base.utils.extensions

import android.content.Intent
import android.net.Uri
import com.dranelix.android.base.R
import com.dranelix.core.utils.ApplicationUtils

/**
 * Matched as substrings anywhere in the URL, so "/pub/" matches any path segment of that name on
 * any host.
 */
private val AD_BASE_URLS = listOf(
    "pubads.g.doubleclick.net",
    "/pub/"
)

private val FACEBOOK_BASE_URLS = listOf(
    "https://www.facebook.com",
    "http://www.facebook.com/",
    "http://facebook.com",
    "https://facebook.com",
    "www.facebook.com"
)

private val MAIL_TO_URLS = listOf("mailto:")

/**
 * Shared by isF31Checkout (any fragment) and isF31CheckoutConfirmation (both fragments).
 */
private val ORDER_CONFIRMATION_URLS_F31 = listOf(
    "OnePageCheckout/ThankYou",
    "orderNumber="
)

private val ORDER_CONFIRMATION_URLS_YOS = listOf(
    "checkout/confirmation",
    "orderId="
)

private val ORDER_CONFIRMATION_URLS_LEGACY = listOf(
    "orderconfirmation"
)

private val CHECKOUT_URLS_YOS = listOf(
    "checkout/login",
    "checkout/authorise"
)

private val CHECKOUT_URLS_LEGACY = listOf(
    "/purchasepath."
)

private val TWITTER_BASE_URLS = listOf(
    "https://www.twitter.com",
    "http://www.twitter.com/",
    "http://twitter.com",
    "https://twitter.com",
    "www.twitter.com"
)

fun Uri.getNormalizedUrl(): String {
    var normalisedUrl = this.toString()
    if (!normalisedUrl.startsWith("https")) {
        // The anchored regex rewrites only a leading "http"; other schemes such as "ftp" pass
        // through unchanged.
        normalisedUrl = normalisedUrl.replaceFirst(Regex("^http"), "https")
    }
    return normalisedUrl.replace("_","-")
}

fun Uri.isCheckout(): Boolean {
    return isF31Checkout() || isYosCheckout() || isLegacyCheckout()
}

fun Uri.isCheckoutConfirmation(): Boolean {
    return isF31CheckoutConfirmation() || isYosCheckoutConfirmation() || isLegacyCheckoutConfirmation()
}

fun Uri.isF31Checkout(): Boolean {
    // A URL with just "orderNumber=" already counts as checkout here, though confirmation also
    // needs the ThankYou path.
    return ORDER_CONFIRMATION_URLS_F31.any { this.toString().contains(it, true) }
}

// A confirmation URL must contain every listed fragment
fun Uri.isF31CheckoutConfirmation(): Boolean {
    return ORDER_CONFIRMATION_URLS_F31.all { this.toString().contains(it, true) }
}

fun Uri.isFacebook(): Boolean {
    return FACEBOOK_BASE_URLS.any { this.toString().startsWith(it) }
}

fun Uri.isLegacyCheckout(): Boolean {
    return CHECKOUT_URLS_LEGACY.any { this.toString().contains(it, ignoreCase = true) }
}

fun Uri.isLegacyCheckoutConfirmation(): Boolean {
    return ORDER_CONFIRMATION_URLS_LEGACY.all { this.toString().contains(it, ignoreCase = true) }
}

fun Uri.isMailTo(): Boolean {
    return MAIL_TO_URLS.any { this.toString().startsWith(it) }
}

fun Uri.isPubAds(): Boolean {
    return AD_BASE_URLS.any { this.toString().contains(it) }
}

fun Uri.isSocialMedia(): Boolean {
    return isMailTo() || isFacebook() || isTwitter()
}

fun Uri.isTwitter(): Boolean {
    return TWITTER_BASE_URLS.any { this.toString().startsWith(it) }
}

fun Uri.isVideoLink(): Boolean {
    val urlString = this.toString()
    // matches() must cover the whole string, so the extension has to end the URL: "a.mp4" passes,
    // "a.mp4?x=1" does not.
    val videoRegex = Regex("^.*\\.(avi|AVI|wmv|WMV|flv|FLV|mpg|MPG|mp4|MP4|mkv|MKV)", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    return videoRegex.matches(urlString)
}

fun Uri.isYosCheckout(): Boolean {
    // True for either a confirmation fragment or a login/authorise checkout path.
    return ORDER_CONFIRMATION_URLS_YOS.any { this.toString().contains(it, ignoreCase = true) } || CHECKOUT_URLS_YOS.any { this.toString().contains(it, ignoreCase = true) }
}

fun Uri.isYosCheckoutConfirmation(): Boolean {
    return ORDER_CONFIRMATION_URLS_YOS.all { this.toString().contains(it, ignoreCase = true) }
}

fun Uri.toIntent(action: String): Intent {
    return Intent(action, this)
}

/** The url a web view loads for this content page: plain http is raised to https. */
fun Uri.toContentUrl(): String =
    if ("http".equals(scheme, true)) buildUpon().scheme("https").build().toString() else toString()

/** The parameters that ask the CMS for its bare, in-app page. */
private val LEGACY_DEFAULT_PARAMS = listOf("bare" to "true", "webview" to "true", "android" to "1")

/** The CMS in-app page parameters the URI does not carry yet, appended; the others are kept. */
fun Uri.appendLegacyDefaultParams(): Uri {
    val builder = buildUpon()
    // Android's getQueryParameter gives "" for a parameter present with no value, so only absent
    // names are appended; "?bare=false" keeps bare=false and gains webview and android.
    LEGACY_DEFAULT_PARAMS.filter { (param, _) -> getQueryParameter(param) == null }
        .forEach { (param, value) -> builder.appendQueryParameter(param, value) }
    return builder.build()
}

/**
 * A link given as a path only, "/en-gb/shop", gets the shop's address:
 * "https://www.shop.example/en-gb/shop". A link with a scheme or a host is kept as it is.
 */
fun Uri.addDomainIfNull(): Uri =
    if (scheme.isNullOrEmpty() && host.isNullOrEmpty()) {
        // Only scheme and authority are set, so the path, query and fragment carry over;
        // appContext must be initialised before this runs.
        buildUpon().scheme("https").authority(ApplicationUtils.appContext.getString(R.string.host_name)).build()
    } else {
        this
    }

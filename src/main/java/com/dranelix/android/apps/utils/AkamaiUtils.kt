/*
 * Builds an image URL from a base chosen by country and environment plus the image path. It can
 * append an imwidth query parameter.
 */
@file:JvmName("AkamaiUtils")

package com.dranelix.android.apps.utils

private val IMAGE_WIDTH_PARAM = "imwidth"

fun url(imageUrl: String, widthPixels: Int? = 0, useDeviceWidth: Boolean? = null, currentCountry: String, environment: String) : String {
    val baseUrl = ApplicationUtils.getAkamaiBaseUrl(currentCountry,environment)

    // A true value takes precedence over widthPixels. Null or false falls through.
    when (useDeviceWidth) {
        true -> return baseUrl + imageUrl + "?$IMAGE_WIDTH_PARAM=${deviceWidthPixels()}"
    }

    // Because widthPixels defaults to 0, callers get "?imwidth=0" unless they pass null
    // explicitly.
    widthPixels?.let { pixels -> return baseUrl + imageUrl + "?$IMAGE_WIDTH_PARAM=${pixels}" }

    return baseUrl + imageUrl
}

private fun deviceWidthPixels() = ApplicationUtils.deviceWidthPixels()

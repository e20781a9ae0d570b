/*
 * Parses remote-config JSON into a RemoteConfigVersion and decides from it whether a feature is on
 * for a customer and country. Malformed or empty JSON gives a default RemoteConfigVersion instead
 * of an exception.
 */
package com.dranelix.android.base.utils

import com.google.gson.Gson
import com.dranelix.android.base.ui.model.pojo.RemoteConfigVersion
import com.dranelix.android.base.utils.extensions.containsIgnoreCase

fun mapRemoteConfigJson(json: String): RemoteConfigVersion {
    return runCatching {
        Gson().fromJson(json, RemoteConfigVersion::class.java)
            ?: RemoteConfigVersion()
    }.getOrElse {
        RemoteConfigVersion()
    }
}

/**
 * A negative minVersionCode, or an app older than it, turns the feature off. Otherwise `all` takes
 * precedence over the guest or registered entry, and the chosen entry passes if it is global or
 * lists the country in any letter case.
 */
fun useNativeFeature(isGuest: Boolean, countryIsoCode: String, configuration: RemoteConfigVersion): Boolean {
    return if (configuration.minVersionCode >= 0 && AppUtils.getAppVersionCode() >= configuration.minVersionCode) {
        val customerFeatures = when {
            configuration.all != null -> configuration.all
            isGuest && configuration.guest != null -> configuration.guest
            !isGuest && configuration.registered != null -> configuration.registered
            else -> null
        }
        customerFeatures?.run {
            global || countryCodes.containsIgnoreCase(countryIsoCode)
        } ?: false
    } else false
}

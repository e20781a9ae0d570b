/*
 * Reads the app's version, the device locales, the device name and the SDK level. Version lookups
 * go through ApplicationResourceUtils, so its init must have run first. getSupportedLanguageIso
 * matches device languages against a string array resource.
 */
package com.dranelix.android.base.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.dranelix.android.base.R
import java.util.Locale

object AppUtils {

@JvmStatic fun getAppVersionCode(): Long {
    var versionCode = 0L
    // If the package lookup throws NameNotFoundException, the version code stays 0.
    try {
        val pInfo = ApplicationResourceUtils.getAppContext().packageManager.getPackageInfo(ApplicationResourceUtils.getAppContext().packageName, 0)
        versionCode = PackageInfoCompat.getLongVersionCode(pInfo)
    } catch (e: PackageManager.NameNotFoundException) {
        //we will return version code 0
    }
    return versionCode
}

@JvmStatic fun getAppVersionName(): String {
    var versionName: String
    try {
        val pInfo = ApplicationResourceUtils.getAppContext().packageManager.getPackageInfo(ApplicationResourceUtils.getAppContext().packageName, 0)
        // A null versionName also becomes "0.0.0", the same value used when the lookup fails.
        versionName = pInfo.versionName ?: "0.0.0"
    } catch (e: PackageManager.NameNotFoundException) {
        //we will return version name 0.0.0
        versionName = "0.0.0"
    }
    return versionName
}

@JvmStatic fun getDeviceCountryIsoList(context: Context): List<String> {
    return getDeviceLocales(context).map { it.country }
}

@JvmStatic fun getDeviceLocales(context: Context): List<Locale> {
    // From API level N, every locale in the configuration's list is returned in list order.
    // Earlier levels give only the single configuration locale.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        with(context.resources.configuration.locales) {
            (0 until size()).map(::get)
        }
    } else {
        @Suppress("DEPRECATION")
        listOf(context.resources.configuration.locale)
    }
}

@JvmStatic fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // Example: manufacturer "acme" with model "Acme X1" gives "ACME X1", while model "Z2" gives
    // "Acme Z2".
    return if (model.startsWith(manufacturer, ignoreCase = true)) {
        model.toUpperCase()
    } else {
        manufacturer.capitalize() + " " + model.toUpperCase()
    }
}

@JvmStatic fun getSupportedLanguageIso(context: Context): String {
    val supportedLanguages = context.resources.getStringArray(R.array.supported_languages_iso)

    // Device languages are tried in locale order, and the first one found in
    // supported_languages_iso (ignoring case) wins. If none matches, LanguageUtils' default
    // language is used, lowercased.
    return (getDeviceLocales(context)
        .map { it.language }
        .firstOrNull { deviceIso -> supportedLanguages.any { deviceIso.equals(it, ignoreCase = true) } }
        ?: LanguageUtils.getDefaultLanguageIso().toLowerCase())
}

@JvmStatic fun getSystemVersion(): Int {
    return Build.VERSION.SDK_INT
}
}

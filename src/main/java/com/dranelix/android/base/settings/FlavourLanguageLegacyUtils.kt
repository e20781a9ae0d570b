package com.dranelix.android.base.settings

import com.dranelix.android.apps.settings.FlavourOverrideLanguage
import java.util.Locale

/**
 * The languages this flavour offers on the legacy API.
 */
object FlavourLanguageLegacyUtils {

    /**
     * The device language when the flavour supports it, else English.
     */
    @JvmStatic
    fun getSupportedLanguage(deviceLanguage: String): String = FlavourOverrideLanguage.getSupportedLanguage(deviceLanguage)

    /**
     * The legacy API stores a bare language code, e.g. "fr".
     */
    @JvmStatic
    fun getLocaleFromOldLanguageIso(iso: String): Locale = Locale(iso)
}

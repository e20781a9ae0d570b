package com.dranelix.android.apps.settings

import java.util.Locale

object FlavourOverrideLanguage {
    /**
     * Get the default language to set as the language. This language needs to be amongst the supported languages
     */
    fun getDefaultLanguage(): String = Locale.getDefault().language

    /**
     * Get the supported language from the default language
     */
    fun getSupportedLanguage(deviceLanguage: String): String  {
        // determine if the device language is amongst the supported languages and return it; in other case return English
        return when(deviceLanguage) {
            // Codes compare exactly, so only bare "de", "fr" and "zh" pass through; anything else,
            // such as "de-DE", becomes English.
            Locale.GERMAN.language -> deviceLanguage
            Locale.FRENCH.language -> deviceLanguage
            Locale.CHINESE.language -> deviceLanguage
            else -> Locale.ENGLISH.language
        }
    }
}

package com.dranelix.android.apps.utils

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.database.room.entity.Country
import com.dranelix.android.apps.core.database.room.entity.Language

private val JAPANESE_LANGUAGE = Language(
    100,
    "ja",
    "Japanese (Debug)",
    "JP",
    "ja_JP"
)

private val ARABIC_LANGUAGE = Language(
    101,
    "ar",
    "Arabic (Debug)",
    "AR",
    "ar_AE"
)

internal val DEBUG_LANGUAGES = listOf(JAPANESE_LANGUAGE, ARABIC_LANGUAGE)

/**
 * Keeps languages whose iso appears in supported_languages_iso, ignoring case. If none match,
 * falls back to those matching the country's preferred language, which is empty when the country
 * is null.
 */
fun List<Language>.filterSupported(currentCountry: Country?): List<Language> {
    val supportedLanguages = NapApplication.getInstance().resources.getStringArray(R.array.supported_languages_iso)
    val filteredLanguages = filter { language ->
        supportedLanguages.any { supportedLanguage ->
            supportedLanguage.equals(language.iso, ignoreCase = true)
        }
        }.let { supportedLanguageList ->
            if (supportedLanguageList.isNotEmpty()) supportedLanguageList
            else filter { it.iso.equals(currentCountry?.preferredLanguage, true) }
        }
    return filteredLanguages.addDebugLanguagesIfNeeded()
}

// Only for debug and beta builds: appends the debug languages that are not already in the list
private fun List<Language>.addDebugLanguagesIfNeeded(): List<Language> {
    return if (ApplicationUtils.isDebug() || ApplicationUtils.isBeta()) {
        toMutableList().apply {
            DEBUG_LANGUAGES.forEach { debugLanguage ->
                if (none { language -> language.iso.equals(debugLanguage.iso, ignoreCase = true) }) {
                    add(debugLanguage)
                }
            }
        }
    } else this
}

/**
 * Unlike filterSupported, this lowercases the iso and then matches exactly, so only array entries
 * written in lower case can match.
 */
internal fun Language.isSupported(): Boolean {
    val supportedLanguages = NapApplication.getInstance().resources.getStringArray(R.array.supported_languages_iso)
    val language = this
    return supportedLanguages.contains(language.iso.toLowerCase())
}

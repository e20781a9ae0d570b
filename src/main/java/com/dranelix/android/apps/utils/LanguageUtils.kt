/*
 * Resolves the app's current language from stored settings and checks it against the current
 * country's languages and the supported ISO codes held in app resources. A single lazily created
 * LanguageUtils gets its settings and DAO injected when it is built, so refreshDependencies must
 * run before getInstance for a new instance to be injected. Background checks run with async and
 * post only the not-supported callback to the UI dispatcher. The top-level extensions filter
 * language lists to supported codes and, in debug or beta builds, append two debug languages.
 */
package com.dranelix.android.apps.utils

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.core.database.room.dao.LanguageDao
import com.dranelix.android.apps.core.database.room.entity.Country
import com.dranelix.android.apps.core.database.room.entity.Language
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import javax.inject.Inject
import com.dranelix.android.apps.R

class LanguageUtils  {

    @set:Inject
    lateinit var languageNewAppSetting: LanguageNewAppSetting

    @set:Inject
    lateinit var languageOldAppSetting: LanguageOldAppSetting

    @set:Inject
    lateinit var languageDao: LanguageDao

    companion object {
        private var INSTANCE: LanguageUtils? = null

        fun getInstance(): LanguageUtils = INSTANCE ?: LanguageUtils().also { INSTANCE = it }

        @JvmStatic
        fun getUniqueLanguages(countries: List<Country>): List<Language> = countries
                .flatMap { it.languages ?: listOf() }
                .distinctBy(Language::locale)
                .sortedBy { StringUtils.getDisplayLanguageName(it.iso) }

        fun refreshDependencies() {
            // Dropping the instance makes the next getInstance build a new one, which reruns
            // injection.
            INSTANCE = null
        }
    }

    init {
        // Injection runs here, so the lateinit settings and DAO are set before any getter or
        // method uses them.
        NapApplication.getComponent().inject(this)
    }

    val currentLanguage: Language
        get() = languageNewAppSetting.get()

    val currentLegacyLanguage: com.dranelix.api.client.core.env.Language
        get() = languageOldAppSetting.get()

    val currentLanguageName: String?
        get() = if (LegacyApiUtils.useLegacyApi())
            languageOldAppSetting.get().displayName
        else
            StringUtils.getDisplayLanguageName(languageNewAppSetting.get().iso)

    fun ensureCurrentLanguageIsSupported() {
        // The check runs off the main thread, and only the notification is posted to the UI
        // dispatcher.
        async {
            if (isLanguageNotSupportedAnymore())
                launch(UI) {
                    NapApplication.onLanguageNotSupported()
                }
        }
    }

    fun saveCurrentLanguageByIso(languageIso: String) {
        async {
            // Fire-and-forget: the DAO lookup and save finish after this returns, so reading
            // currentLanguage right away may still give the old value.
            languageNewAppSetting.save(languageDao.getLanguageByIso(languageIso))
        }
    }

    // True when the current country no longer offers the saved language
    private suspend fun isLanguageNotSupportedAnymore(): Boolean {
        val currentLanguage = languageNewAppSetting.get()

        if (ApplicationUtils.isDebug() && DEBUG_LANGUAGES.contains(currentLanguage)) {
            return false
        }

        CountryUtils.getInstance().getCurrentCountry()?.let { country ->
            return country.languages?.all { !it.iso.equals(currentLanguage.iso, ignoreCase = true) } ?: false
        }

        return false
    }

    fun getDefaultLanguageForCountry(country: Country?): Language {
        var languageIsoPreferred : String? = country?.preferredLanguage
        // Falls back to Language.DEFAULT when the country is null, has no languages or lacks its
        // preferred one.
        var language =  (country?.languages?.find { it.iso.equals(languageIsoPreferred, true) } ?: Language.DEFAULT)

        if (!language.isSupported()) {
            // Takes the country's first supported language, and if there is none, the unsupported
            // pick is still returned.
            return country?.languages?.firstOrNull{ it.isSupported() }?: language
        }
        return language
    }
}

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

internal fun Language.isSupported(): Boolean {
    val supportedLanguages = NapApplication.getInstance().resources.getStringArray(R.array.supported_languages_iso)
    val language = this
    // Only the language's code is lowercased, so the resource entries must be lowercase to match.
    return supportedLanguages.contains(language.iso.toLowerCase())
}

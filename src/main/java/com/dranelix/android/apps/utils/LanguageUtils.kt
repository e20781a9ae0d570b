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
            // The next getInstance call builds a new instance, which injects fresh dependencies in
            // init.
            INSTANCE = null
        }
    }

    init {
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
            StringUtils.getDisplayLanguageName(languageNewAppSetting.get().name)

    fun ensureCurrentLanguageIsSupported() {
        async {
            if (isLanguageNotSupportedAnymore())
                // Runs the callback on the main thread.
                launch(UI) {
                    NapApplication.onLanguageNotSupported()
                }
        }
    }

    fun saveCurrentLanguageByIso(languageIso: String) {
        async {
            languageNewAppSetting.save(languageDao.getLanguageByIso(languageIso))
        }
    }

    // True when the current country no longer offers the saved language
    private suspend fun isLanguageNotSupportedAnymore(): Boolean {
        val currentLanguage = languageNewAppSetting.get()

        // In debug builds the debug languages are never reported as unsupported, whatever the
        // country offers.
        if (ApplicationUtils.isDebug() && DEBUG_LANGUAGES.contains(currentLanguage)) {
            return false
        }

        // A null current country or a null language list counts as supported, but an empty list
        // counts as unsupported, since `all` is true on no elements.
        CountryUtils.getInstance().getCurrentCountry()?.let { country ->
            return country.languages?.all { !it.iso.equals(currentLanguage.iso, ignoreCase = true) } ?: false
        }

        return false
    }

    fun getDefaultLanguageForCountry(country: Country?): Language {
        var languageIsoPreferred : String? = country?.preferredLanguage
        // Language.DEFAULT is used when the country is null or its preferred ISO matches none of
        // its languages.
        var language =  (country?.languages?.find { it.iso.equals(languageIsoPreferred, true) } ?: Language.DEFAULT)

        if (!isSupported(language)) {
            // Falls back to the first supported language of the country; if none is supported, the
            // unsupported one is still returned.
            return country?.languages?.firstOrNull{ isSupported(it) }?: language
        }
        return language
    }
}

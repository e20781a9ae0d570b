/*
 * Resolves, saves and applies the app's language, reading a legacy or a new language setting as
 * LegacyApiUtils.useLegacyApi() decides on each call, plus a country setting. One shared instance
 * is built lazily in the companion and gets its dependencies injected when constructed. Clearing
 * that instance makes the next getInstance() build and inject a fresh one. Saving a language
 * writes the new setting, updates the session locale and applies the locale to the app
 * configuration; saved searches are cleared first if the locale changed.
 */
package com.dranelix.android.base.utils

import androidx.fragment.app.FragmentActivity
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.settings.FlavourLanguageLegacyUtils
import com.dranelix.android.base.ui.repository.SearchRepository
import com.dranelix.android.base.utils.extensions.notEquals
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.entity.Language
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import java.util.Locale
import javax.inject.Inject

class LanguageUtils : LanguageManager {

    @Inject
    lateinit var searchRepository: SearchRepository

    @Inject
    lateinit var languageOldAppSetting: LanguageOldAppSetting

    @Inject
    lateinit var languageNewAppSetting: LanguageNewAppSetting

    @Inject
    lateinit var countryNewAppSetting: CountryNewAppSetting

    @Inject
    lateinit var appSessionStore: AppSessionStore

    init {
        // Injecting here means every constructed instance, including one rebuilt after
        // refreshDependencies(), has its fields set before any method runs.
        NapApplication.getComponent().inject(this)
    }

    companion object {
        // singleton instance, cleared to refresh dependencies
        @Volatile
        private var instance: LanguageUtils? = null

        /**
         * The next getInstance() call then constructs and injects a new instance; references
         * already handed out keep their old dependencies.
         */
        fun refreshDependencies() {
            this.instance = null
        }

        fun getDefaultLanguageIso(): String = ApplicationResourceUtils.resources.getString(R.string.default_language_iso)

        @JvmStatic
        fun getInstance(): LanguageUtils {
            // Double-checked locking: the outer check skips the lock once an instance exists, and
            // the inner check stops two threads that both saw null from each building one.
            // @Volatile makes the written instance visible to other threads.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = LanguageUtils()
                    }
                }
            }
            return instance as LanguageUtils
        }

        fun getLanguageDisplayName(languageIso: String): String {
            // Names languageIso in the current app language, falling back to the supported device
            // language when none is stored. For example, "de" with current "fr" gives "allemand",
            // capitalized to "Allemand".
            val currentLanguageIso = getInstance().getLanguageIso() ?: AppUtils.getSupportedLanguageIso(
                ApplicationResourceUtils.appContext)
            return Locale(languageIso).getDisplayLanguage(Locale(currentLanguageIso)).capitalize(Locale(currentLanguageIso))
        }

        fun getLanguageDisplayNameInLanguage(languageIso: String): String {
            val locale = Locale(languageIso)
            // Names the language in itself, so "de" gives "Deutsch".
            return locale.getDisplayLanguage(locale).capitalize(locale)
        }
    }

    private fun isLanguageNotSupportedAnymore(countryEntity: CountryEntity?): Boolean {
        // Compares case-insensitively against the new-setting language whatever the legacy flag
        // is. An empty language list gives true, because none() is true on an empty list. A null
        // stored language matches no entry.
        return countryEntity?.languages?.none { it.iso.equals(getCurrentLanguage()?.iso, true) }.orFalse()
    }

    suspend fun ensureCurrentLanguageIsSupported(activity: FragmentActivity, countryEntity: CountryEntity?) {
        if (isLanguageNotSupportedAnymore(countryEntity)) LanguageUiUtils.onLanguageNotSupported(activity.supportFragmentManager)
    }

    fun getCurrentLegacyLanguage(): com.dranelix.api.client.core.env.Language? {
        return languageOldAppSetting.get()
    }

    fun getCurrentLanguage(): Language? {
        return languageNewAppSetting.get()
    }

    /**
     * JvmName renames this getter, because its default JVM name getLanguageIso would clash with
     * the function below.
     */
    @get:JvmName("languageIsoProperty") val languageIso: String? get() = getLanguageIso()

    override fun getLanguageIso(): String? {
        return if (LegacyApiUtils.useLegacyApi()) {
            languageOldAppSetting.get().iso
        } else {
            languageNewAppSetting.get()?.iso
        }
    }

    override fun getLanguageLocale(): String? {
        return if (LegacyApiUtils.useLegacyApi()) {
            val iso: String = languageOldAppSetting.get().iso
            FlavourLanguageLegacyUtils.getLocaleFromOldLanguageIso(iso).toString()
        } else {
            languageNewAppSetting.get()?.locale
        }
    }

    /**
     * Picks the first device locale whose language is in languages, then the entry matching
     * preferredLanguageIso, then the last entry. Device [fr_FR, en_US] with [en, de] yields en;
     * [es, de] with preferred "it" yields de. An empty list makes last() throw.
     */
    override fun getSuggestedLanguage(languages: List<Language>, preferredLanguageIso: String): Language =
            AppUtils.getDeviceLocales(ApplicationResourceUtils.appContext).firstOrNull { deviceLocale ->
                languages.any { it.iso.equals(deviceLocale.language, true) }
            }?.let { value ->
                languages.firstOrNull { it.iso.equals(value.language, true) }
            } ?: languages.firstOrNull { it.iso.equals(preferredLanguageIso, true) } ?: languages.last()

    override fun getLanguageIsoOrDefault(): String = getLanguageIso() ?: getDefaultLanguageIso()

    override fun getLanguageIsoOrSupported(): String =
        getLanguageIso() ?: AppUtils.getSupportedLanguageIso(ApplicationResourceUtils.appContext)

    /**
     * Joins language and country with a hyphen, as in "en-GB", or gives just "en" when no country
     * is stored.
     */
    override fun getLanguageCountryOrDefault(): String =
        countryNewAppSetting.get()?.let { "${getLanguageIsoOrDefault()}-$it" } ?: getLanguageIsoOrDefault()

    /**
     * Locale.toString() joins with an underscore instead, so "en" and "GB" give "en_GB" and a
     * missing country gives "en".
     */
    override fun getLanguageLocaleOrDefault(): String =
        getLanguageLocale() ?: Locale(getLanguageIsoOrDefault(), countryNewAppSetting.get().orEmpty()).toString()

    override fun isLanguageInitialised(): Boolean =
        if (LegacyApiUtils.useLegacyApi()) languageOldAppSetting.exists() else languageNewAppSetting.exists()

    override fun getLanguageDisplayName(languageIso: String?): String = Companion.getLanguageDisplayName(languageIso.orEmpty())

    override fun getLanguageDisplayNameInLanguage(languageIso: String?): String =
        Companion.getLanguageDisplayNameInLanguage(languageIso.orEmpty())

    override fun saveNewLanguage(language: Language) = saveLanguage(language)

    fun saveLanguage(language: Language) {
        val languageLocale = language.locale
        // This is read before the save below overwrites it, so the comparison sees the previous
        // locale; saved searches are cleared only on a change.
        val currentLanguageLocale = getCurrentLanguage()?.locale

        val languageChanged = languageLocale.notEquals(currentLanguageLocale, true)
        if (languageChanged) {
            searchRepository.clear()
        }
        languageNewAppSetting.save(language)
        appSessionStore.updateLocale(language.locale)
        applyLanguage(language.iso)
    }

    /** Applies the language to the app's configuration, as a pick does and each start does again. */
    fun applyLanguage(languageIso: String) {
        UpdateConfigurationUtils.update(ApplicationResourceUtils.appContext, Locale(languageIso))
    }

}

/*
 * Keeps track of the user's chosen country in two stores: a legacy setting that holds a Country
 * object and a newer setting that holds only the ISO code. It copies the code into StoreInfo and,
 * when the country changes, picks a fitting language. It also supplies display names and address
 * locales. Callers reach one shared instance through getInstance, and refreshDependencies clears
 * it so the next call injects everything again. When the legacy API is off, creating the instance
 * also starts a background load that fills the cached default country.
 */
package com.dranelix.android.base.utils

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.extensions.filterSupported
import com.dranelix.android.base.utils.extensions.hasOne
import com.dranelix.android.base.utils.extensions.isNotNullOrBlank
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.api.client.core.env.Channel
import com.dranelix.domain.country.CountryManager
import com.dranelix.persistence.database.ormlite.pojo.CountryLegacy
import com.dranelix.persistence.database.room.dao.CountryDao
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.repository.CountriesRepository
import com.dranelix.persistence.models.Country
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.DebugConfigurationAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.obrario.sdk.account.address.model.AddressLocale
import com.obrario.sdk.core.application.StoreInfo
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountryUtils : CountryManager {
    @Inject lateinit var countryOldAppSetting: CountryOldAppSetting
    @Inject lateinit var countryNewAppSetting: CountryNewAppSetting
    @Inject lateinit var languageNewAppSetting: LanguageNewAppSetting
    @Inject lateinit var countryDao: CountryDao
    @Inject lateinit var storeInfo: StoreInfo
    @Inject lateinit var appTracker: TrackerFacade
    @Inject lateinit var debugConfigurationAppSetting: DebugConfigurationAppSetting
    @Inject lateinit var countriesRepository: CountriesRepository
    /**
     * Set from the coroutine started in init, so it stays null until that load finishes, and it
     * always stays null when the legacy API is in use.
     */
    private var defaultCountry: CountryEntity? = null

    init {
        // Injection has to come first, because every lateinit field, including those read by the
        // coroutine below, throws if it is read before it is assigned.
        NapApplication.getComponent().inject(this)

        if (!LegacyApiUtils.useLegacyApi()) {
            GlobalScope.launch {
                defaultCountry = getCurrentCountryEntity()
            }
        }
    }

    fun setDebugConfiguration(debugConfiguration: Boolean) {
        debugConfigurationAppSetting.save(debugConfiguration)
    }

    fun isDebugConfiguration(): Boolean {
        // The !! throws a NullPointerException if no value was ever stored.
        return debugConfigurationAppSetting.get()!!
    }

    override fun isCountryInitialised(): Boolean {
        // A country saved only through the legacy path still counts as initialised.
        return countryOldAppSetting.exists() || countryNewAppSetting.exists()
    }

    @JvmOverloads
    fun saveCurrentCountryAndLanguage(countryIso: String, languageIso: String? = null, onUpdated: (() -> Unit)? = null) {
        // The new setting and StoreInfo change at once. The legacy setting is written only after
        // the entity has loaded, so for a short time the two stores can disagree.
        countryNewAppSetting.save(countryIso)
        storeInfo.countryCode = countryIso
        // Make sure current language is suitable
        GlobalScope.launch(Dispatchers.Main) {
            // Suspends on the main thread until the DAO's LiveData yields the entity for this ISO
            // code.
            val currentCountry = getCountryByIso(countryIso).await()
            if (currentCountry != null) {
                countryOldAppSetting.save(Country(countryIso, currentCountry.currencyIso))
                val savedLangs = currentCountry.languages?.filterSupported().orEmpty()

                val languageUtils = LanguageUtils.getInstance()

                // The language is chosen in order. With no supported languages, nothing is saved.
                // An explicit languageIso that the country supports wins. If the saved language
                // still fits one of the country's languages, it is kept. Otherwise a country with
                // one language gets that language, and a country with several gets the suggestion
                // based on preferredLanguage. For example, saving "FR" with "en" when the country
                // lists en and fr saves en.
                if (savedLangs.isEmpty()) {
                    appTracker.trackNonFatal(IllegalStateException("Save country $countryIso has no supported languages"))
                } else if (languageIso.isNotNullOrEmpty() && savedLangs.any { it.iso.equals(languageIso, true) }) {
                    val newLanguage = savedLangs.first { it.iso.equals(languageIso, true) }
                    languageUtils.saveLanguage(newLanguage)
                } else if (!savedLangs.any { it.languageCountry.equals(languageNewAppSetting.get()?.languageCountry, true) }) {
                    if (savedLangs.hasOne()) {
                        languageUtils.saveLanguage(savedLangs.first())
                    } else {
                        val suggestedLanguage = languageUtils.getSuggestedLanguage(savedLangs, currentCountry.preferredLanguage)
                        if (suggestedLanguage != null) {
                            languageUtils.saveLanguage(suggestedLanguage)
                        }
                    }
                }

                // Runs only when the country was found. The failure branch below never calls
                // onUpdated.
                onUpdated?.invoke()
            } else {
                appTracker.trackNonFatal(IllegalStateException("Save country $countryIso can't be retrieved for language"))
                // The toast shows only in debug builds, and the non-fatal is tracked either way.
                if (ApplicationUtils.isDebug()) {
                    Toast.makeText(ApplicationResourceUtils.appContext, "CountryEntity $countryIso error", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun getCountryByIso(iso: String): LiveData<CountryEntity> {
        return countryDao.getCountry(iso)
    }

    @get:JvmName("countryIsoProperty") val countryIso: String get() = getCountryIso()

    override fun getCountryIso(): String {
        if (LegacyApiUtils.useLegacyApi()) {
            // The casts throw if the matching setting holds null or a value of another type.
            return (countryOldAppSetting.get() as Country).countryIso
        } else {
            return countryNewAppSetting.get() as String
        }

    }

    fun getCurrentCountryReturnWindow(callback: (Int) -> Unit) {
        // observeForever must be called on the main thread. The observer removes itself after the
        // first value, so the callback runs only once.
        val liveData = countryDao.getCountry(countryNewAppSetting.get())
        liveData.observeForever(object : Observer<CountryEntity?> {
            override fun onChanged(country: CountryEntity?) {
                callback.invoke(country?.returnWindow.orZero())
                liveData.removeObserver(this)
            }
        })
    }

    private suspend fun getCurrentCountryEntity(): CountryEntity? {
        return withContext(Dispatchers.IO) {
            // The repository load is awaited first so that the synchronous query sees freshly
            // loaded countries. The ISO match ignores case.
            countriesRepository.loadData().await()
            countriesRepository.allCountriesSync().firstOrNull {
                it.countryIso.equals(countryNewAppSetting.get(), true)
            }
        }
    }

    fun isCountryFrance(): Boolean {
        return COUNTRY_FR.equals(getCountryIso(), true)
    }

    suspend fun getCurrentCountry(): CountryEntity? {
        // Reads only the local DAO and does not trigger a repository load first.
        return countryDao.getCountryAsync(countryNewAppSetting.get())
    }

    /**
     * Keeps the order and any duplicates of countries. Each code is paired with the channel of its
     * case-insensitive match, or INTL when there is none. For example, ["gb", "XX"] with only GB
     * known gives [("gb", GB's channel), ("XX", INTL)].
     */
    fun getLegacyIsoAndChannel(countries: List<String>, completeCountries: List<CountryLegacy>) =
            countries.map { countryIso ->
                val country = completeCountries.firstOrNull { countryIso.equals(it.countryIso, true) }
                val channel = country?.channel ?: Channel.INTL

                countryIso to channel
            }

    companion object {
        const val COUNTRY_BE = "BE"
        private const val COUNTRY_FR = "FR"

        /**
         * Created lazily by getInstance and set back to null by refreshDependencies.
         */
        private var countryUtils: CountryUtils? = null

        /**
         * These regions take their labels from string resources instead of from Locale.
         */
        private val SPECIAL_COUNTRY_LABELS = mapOf(
                "tw" to R.string.taiwan_country_label,
                "hk" to R.string.hong_kong_country_label,
                "mo" to R.string.macau_country_label
        )

        @JvmStatic
        fun getInstance(): CountryUtils {
            if (countryUtils == null) {
                countryUtils = CountryUtils()
            }

            return countryUtils!!
        }

        @JvmStatic
        fun refreshDependencies() {
            // The next getInstance call builds a new instance, which runs injection and the init
            // block again.
            countryUtils = null
        }

        @JvmStatic
        fun getCountryDisplayName(countryIso: String, languageIso: String): String {
            // Keys are lowercase, so "TW" becomes "tw" before the lookup. A blank resource string
            // falls through to Locale. For example, ("DE", "fr") gives the German country name
            // written in French.
            val specialCountryRes = SPECIAL_COUNTRY_LABELS.get(countryIso.toLowerCase())
            if (specialCountryRes != null && ApplicationResourceUtils.resources.getString(specialCountryRes).isNotNullOrBlank()) {
                return ApplicationResourceUtils.resources.getString(specialCountryRes)
            }

            val locale = Locale(languageIso, countryIso)
            return locale.getDisplayCountry(locale)
        }

        @JvmStatic
        fun getCountryDisplayName(country: CountryEntity, languageIso: String): String {
            // The per-language name in countryNames is preferred, and a missing or blank entry
            // falls back to the ISO-based lookup.
            return country.countryNames.get(languageIso).let {
                if (it != null && !it.isBlank()) {
                    it
                } else {
                    getCountryDisplayName(country.countryIso, languageIso)
                }
            }
        }

        fun getAddressLocale(country: String): AddressLocale {
            // Locale uppercases the country code, so "jp" compares equal to Locale.JAPAN.country,
            // which is "JP".
            val loc = Locale("", country)
            return when (loc.country) {
                Locale.JAPAN.country -> AddressLocale.JAPAN
                Locale.CHINA.country -> AddressLocale.CHINA
                else -> AddressLocale.UNKNOWN
            }
        }
    }
}

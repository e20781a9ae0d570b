/*
 * Reads and writes the user's locale, language, country and debug flag held in injected app
 * settings, choosing between the old and new setting stores by brand. It also decides whether a
 * downtime applies to a country and which service message to show, comparing message versions
 * against the last dismissed version it stores. All fields are filled by the application component
 * in the init block, so they can be used right after construction. The companion hands out
 * instances, and refreshDependencies clears the held one.
 */
package com.dranelix.android.apps.utils

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.core.database.room.dao.CountryDao
import com.dranelix.android.apps.core.database.room.entity.Language
import com.dranelix.android.apps.core.persistence.AppSessionStore
import com.dranelix.android.apps.core.persistence.ServiceMessageState
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting
import com.dranelix.android.apps.core.persistence.settings.DebugConfigurationAppSetting
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting
import com.dranelix.android.apps.core.persistence.settings.LocaleAppSetting
import com.dranelix.android.apps.core.persistence.settings.ServiceMessagesStateAppSetting
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting
import com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.login.pojo.configuration.Downtime
import com.dranelix.api.client.login.pojo.configuration.ServiceMessage
import java.util.Locale
import javax.inject.Inject

class CountryUtils {
    @Inject
    lateinit var localeAppSetting: LocaleAppSetting

    @Inject
    lateinit var serviceMessagesStateAppSetting: ServiceMessagesStateAppSetting

    @Inject
    lateinit var countryOldAppSetting: CountryOldAppSetting

    @Inject
    lateinit var countryNewAppSetting: CountryNewAppSetting

    @Inject
    lateinit var languageOldAppSetting: LanguageOldAppSetting

    @Inject
    lateinit var languageNewAppSetting: LanguageNewAppSetting

    @Inject
    lateinit var debugConfigurationAppSetting: DebugConfigurationAppSetting

    @Inject
    lateinit var brand: Brand

    @Inject
    lateinit var countryDao: CountryDao

    @Inject
    lateinit var appSessionStore: AppSessionStore

    /**
     * Compared case-sensitively with getCountryIso in isCountryFrance, so a lowercase "fr" would
     * not match.
     */
    private val COUNTRY_FR = "FR"

    companion object {
        private var countryUtils: CountryUtils? = null
        const val LOCALE_DELIMITER = "_"
        const val NO_VERSION = 0
        /**
         * Returns the held instance when one is set, otherwise a new CountryUtils that injects its
         * own fields.
         */
        fun getInstance(): CountryUtils {
            return countryUtils ?: CountryUtils()
        }

        /**
         * Clearing the held instance means the next getInstance builds a freshly injected object.
         */
        fun refreshDependencies() {
            countryUtils = null
        }
    }

    /**
     * Injection must run before any field is read, because reading an uninjected lateinit field
     * throws.
     */
    init {
        NapApplication.getComponent().inject(this)
    }

    fun getCurrentLocale(): String {
        // Throws when no locale has been saved yet.
        return localeAppSetting.get()!!
    }

    fun setCurrentLanguage(language: Language) {
        languageNewAppSetting.save(language)
    }

    fun setCurrentLocale(locale: String) {
        localeAppSetting.save(locale)
        appSessionStore.updateLocale(locale)

        if (ApplicationUtils.enableRtlSupport()) {
            /* Change Locale for rtl toggling support to work */
            val localeWithoutCountryCode = locale.substringAfter(LOCALE_DELIMITER)
            NapApplication.updateConfiguration(Locale(localeWithoutCountryCode))
        }
    }

    /**
     * A global downtime applies to every country. Otherwise the country codes are matched
     * case-insensitively, so codes ["GB"] with "gb" gives true. A null downtime or a null code
     * list gives false.
     */
    fun isOnDowntime(downtime: Downtime?, countryCode: String): Boolean {
        return if (downtime?.isGlobal() ?: false) {
            true
        } else {
            return downtime?.countryCodes?.map { it.toLowerCase() }?.contains(countryCode.toLowerCase())
                ?: false
        }
    }

    /**
     * NAP reads eventIso from the old language setting, TON reads iso from the new one, and other
     * brands use the default language. A missing setting throws on !!.
     */
    fun getLanguageIso() = when (brand) {
        Brand.NAP -> languageOldAppSetting.get()!!.eventIso
        Brand.TON -> languageNewAppSetting.get()!!.iso
        else -> Language.DEFAULT.iso
    }

    /**
     * MRP and NAP read countryIso from the old country setting, while TON reads the new setting's
     * value directly.
     */
    fun getCountryIso() = when (brand) {
        Brand.MRP, Brand.NAP -> countryOldAppSetting.get()!!.countryIso
        Brand.TON -> countryNewAppSetting.get()!!
    }

    // A message without version is always shown, otherwise only when it is newer than the dismissed one
    fun getServiceMessage(messages: List<ServiceMessage>?): ServiceMessage? {
        // Only the first global message is considered. With dismissedVersion 3, a message of
        // version 4 is kept and one of version 3 is dropped.
        val serviceMessage = messages?.find { it.isGlobal }?.let {
            if (it.version == NO_VERSION || serviceMessagesStateAppSetting.get() == null)
                it
            else
                it.takeIf { it.version > serviceMessagesStateAppSetting.get()!!.dismissedVersion }
        }

        // The old setting wins when it exists. The code is lowercased so it compares with the
        // lowercased message codes.
        val currentCountryCode = if (countryOldAppSetting.exists()) countryOldAppSetting.get()!!.countryIso.toLowerCase() else countryNewAppSetting.get()!!.toLowerCase()
        // Keeps messages whose codes include the current country and takes the highest version,
        // with null counted as 0. That message then goes through the same dismissal check as the
        // global one.
        val countrySpecificServiceMessage = messages
                ?.filter { !it.countryCodes.isNullOrEmpty() }
                ?.filter { it.countryCodes!!.map { it.toLowerCase() }.contains(currentCountryCode) }
                ?.sortedByDescending { it.version ?: NO_VERSION }?.firstOrNull()?.let {
                    if (it.version == NO_VERSION || serviceMessagesStateAppSetting.get() == null)
                        it
                    else
                        it.takeIf { it.version > serviceMessagesStateAppSetting.get()!!.dismissedVersion }
                }

        // If only one candidate exists, it is returned. If both are unversioned, the country
        // message wins, and a versioned message beats an unversioned one. Between two versions the
        // higher wins, with ties going to the country message: global 5 against country 5 returns
        // the country message.
        return when {
            serviceMessage != null -> when {
                countrySpecificServiceMessage == null -> serviceMessage
                serviceMessage.version == NO_VERSION && countrySpecificServiceMessage.version == NO_VERSION -> countrySpecificServiceMessage
                serviceMessage.version != NO_VERSION && countrySpecificServiceMessage.version == NO_VERSION -> serviceMessage
                serviceMessage.version == NO_VERSION && countrySpecificServiceMessage.version != NO_VERSION -> countrySpecificServiceMessage
                (serviceMessage.version ?: NO_VERSION) > countrySpecificServiceMessage.version -> serviceMessage
                else -> countrySpecificServiceMessage
            }
            else -> countrySpecificServiceMessage
        }
    }

    /**
     * Stores the highest version in the list. An empty list leaves the saved state untouched, and
     * dropping first replaces any earlier state.
     */
    fun saveDismissedServiceMessage(serviceMessages: List<ServiceMessage>) {
        serviceMessages.sortedByDescending { it.version }.firstOrNull()?.let {
            val messagesState = ServiceMessageState(it.version)

            serviceMessagesStateAppSetting.drop()
            serviceMessagesStateAppSetting.save(messagesState)
        }
    }

    fun findByLanguageOrDefault(serviceMessages: HashMap<String, String>): String {
        // Keys are lowercased, so entries differing only in case collapse into one, the later
        // entry in iteration order winning. An empty text for the user's language falls back to
        // the default language's entry, and a missing entry gives "".
        return serviceMessages.entries.associateBy({ it.key.toLowerCase() }, { it.value })
                .let {
                    it[getLanguageIso().toLowerCase()]?.takeIf { it.isNotEmpty() }
                            ?: it[Language.DEFAULT.iso.toLowerCase()]
                } ?: ""
    }

    fun isDebugConfigurationEnabled(): Boolean = debugConfigurationAppSetting.get()

    fun setDebugConfigurationEnabled(state: Boolean) {
        debugConfigurationAppSetting.save(state)
    }

    suspend fun getCurrentCountry(): com.dranelix.android.apps.core.database.room.entity.Country? {
        // Looks the country up by the new setting's code and suspends until the query result is
        // available, which may be null.
        return countryDao.getCountry(countryNewAppSetting.get()).await()
    }

    /**
     * Returns the first country whose ISO matches ignoring case, or null if none does.
     */
    fun getCountry(countries: List<com.dranelix.android.apps.core.database.room.entity.Country>, countryIso: String) =
        countries.find { it.countryIso.equals(countryIso, ignoreCase = true) }

    fun isCountryFrance() = COUNTRY_FR == getCountryIso()
}

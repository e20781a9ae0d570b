/*
 * Decides whether a user still on a legacy country setting should be migrated, and reports each
 * migration to Answers as a custom event. The companion compares the legacy country ISO code,
 * ignoring case, with server-supplied migration windows and a list of supported countries, and
 * maps a few unsupported codes to a fallback country. The shared logsBuilder collects path, entry
 * point, countries and support label across calls and sends them only when build() runs. Nothing
 * in the class resets it, so path segments keep accumulating across builds. It also holds helpers
 * for one-time auto login and background cache refresh.
 */
package com.dranelix.android.apps.core.migration

import android.support.annotation.IntDef
import android.support.v4.app.Fragment
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.database.room.entity.Country
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting
import com.dranelix.android.apps.ui.reactive.ui.LoginNewReactiveUi
import com.dranelix.android.apps.ui.repository.CountriesRepository
import com.dranelix.android.apps.ui.repository.CurrencyRatesRepository
import com.dranelix.android.apps.ui.repository.DesignerRepository
import com.dranelix.android.apps.utils.ApplicationUtils
import com.dranelix.android.apps.utils.LegacyApiUtils
import com.dranelix.api.client.login.pojo.configuration.MigrationCountry
import java.util.Date
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlinx.coroutines.experimental.async

class MigrationHelper {
    /**
     * Mutable event builder; each setter returns the same instance through apply, so calls can be
     * chained.
     */
    class LogsBuilder {
        /**
         * Starts at "/" and each appendToPath adds the segment plus a trailing slash, so appending
         * "login" then "country" gives "/login/country/".
         */
        private var migrationPath = "/"
        private var entryPoint = ""
        private var legacyCountryIso = ""
        private var newCountryIso = ""
        private var countrySupport = ""

        fun appendToPath(path: String) = apply { migrationPath += "$path/" }
        fun setEntryPoint(entryPoint: String) = apply { this.entryPoint = entryPoint }
        fun setLegacyCountryIso(legacyCountryIso: String) = apply {
            this.legacyCountryIso = legacyCountryIso
        }
        fun setNewCountryIso(newCountryIso: String) = apply { this.newCountryIso = newCountryIso }
        fun setCountrySupport(countrySupport: String) = apply { this.countrySupport = countrySupport }

        /**
         * Sends a single event with all five attributes; any field never set is sent as an empty
         * string.
         */
        fun build() {
            with(CustomEvent(MIGRATION_TAG)) {
                putCustomAttribute(MIGRATION_PATH, migrationPath)
                        .putCustomAttribute(MIGRATION_ENTRY_POINT, entryPoint)
                        .putCustomAttribute(MIGRATION_LEGACY_COUNTRY, legacyCountryIso)
                        .putCustomAttribute(MIGRATION_NEW_COUNTRY, newCountryIso)
                        .putCustomAttribute(MIGRATION_SUPPORT, countrySupport)

                Answers.getInstance().logCustom(this)
            }
        }
    }

    companion object {
        private const val MIGRATION_PATH = "Migration Path"
        private const val MIGRATION_ENTRY_POINT = "Migration Entry Point"
        private const val MIGRATION_LEGACY_COUNTRY = "Migration Legacy Country"
        private const val MIGRATION_NEW_COUNTRY = "Migration New Country"
        private const val MIGRATION_SUPPORT = "Migration Support"
        private const val MIGRATION_TAG = "Migration Logs"

        /**
         * MigrationState and CountrySupport reuse the same numbers 1 to 3, so only the IntDef
         * annotations keep the two sets apart, and only at lint time.
         */
        const val STARTED = 1
        const val OVER = 2
        const val SCHEDULED = 3

        const val NOT_SUPPORTED = 1
        const val SUPPORTED = 2
        const val EXCEPTION = 3

        private const val SAN_MARINO_ISO = "SM"
        private const val PUERTO_RICO_ISO = "PR"
        private const val CHINA_ISO = "CN"
        private const val HONG_KONG_ISO = "HK"
        private const val ITALY_ISO = "IT"
        private const val UNITED_STATES_ISO = "US"

        /**
         * One instance shared by every caller, so values set by one flow stay visible to the next.
         */
        val logsBuilder = LogsBuilder()

        /**
         * The non-local return inside forEach ends the function at the first matching country.
         * SCHEDULED from also is returned only when no entry matches. With start yesterday and end
         * tomorrow the result is STARTED; with end yesterday it is OVER; with start tomorrow it is
         * SCHEDULED.
         */
        @MigrationState
        fun getMigrationState(countries: List<MigrationCountry>, legacyCountryIso: String): Int =
                SCHEDULED.also {
                    countries.forEach {
                        if (isMigrationCountry(it.countryCode, legacyCountryIso)) {
                            it.apply {
                                return when {
                                    start.before(Date()) && end.after(Date()) -> STARTED
                                    end.before(Date()) -> OVER
                                    else -> SCHEDULED
                                }
                            }
                        }
                    }
                }

        /**
         * True once any matching entry's start has passed, whatever its end, so a migration that
         * is OVER still counts as needed.
         */
        fun isMigrationNeeded(legacyCountryIso: String, migrationCountries: List<MigrationCountry>): Boolean {
            return migrationCountries.any {
                it.countryCode.equals(legacyCountryIso, true) && it.start.before(Date())
            }
        }

        private fun isMigrationCountry(countryIso: String, legacyCountryIso: String) =
                countryIso.equals(legacyCountryIso, true)

        /**
         * Hands the result to the callback synchronously instead of returning it. For example,
         * "FR" present in countries gives SUPPORTED, "sm" absent gives EXCEPTION, and any other
         * absent code gives NOT_SUPPORTED.
         */
        @CountrySupport
        fun getCountrySupport(countries: List<Country>, legacyCountryIso: String, function: (support: Int) -> Unit) {
            var countrySupport = NOT_SUPPORTED

            // Destructuring takes Country's first component as the ISO code; later matches just
            // set SUPPORTED again.
            countries.forEach { (countryIso) ->
                if (countryIso.equals(legacyCountryIso, true)) {
                    countrySupport = SUPPORTED
                }
            }

            if (countrySupport == NOT_SUPPORTED) {
                countrySupport = if (legacyCountryIso.equals(SAN_MARINO_ISO, true) ||
                        legacyCountryIso.equals(PUERTO_RICO_ISO, true) ||
                        legacyCountryIso.equals(CHINA_ISO, true)) {
                    EXCEPTION
                } else {
                    NOT_SUPPORTED
                }
            }

            function.invoke(countrySupport)
        }

        /**
         * Upper-cases the code before matching, so "cn" maps to "HK"; any code not in the three
         * exceptions falls back to the default country string resource.
         */
        fun getExceptionCountryDefault(exceptionCountryIso: String) =
                when (exceptionCountryIso.toUpperCase()) {
                    SAN_MARINO_ISO -> ITALY_ISO
                    PUERTO_RICO_ISO -> UNITED_STATES_ISO
                    CHINA_ISO -> HONG_KONG_ISO
                    else -> {
                        NapApplication.getInstance().getString(R.string.default_country_iso)
                    }
                }


        /**
         * Starts a login with the saved account only when the legacy API is off and an account is
         * stored, and returns true in that case.
         */
        fun performAutoLoginIfPossible(fragment: Fragment, accountAppSetting: AccountAppSetting): Boolean {
            return if (!LegacyApiUtils.useLegacyApi() && accountAppSetting.get() != null && accountAppSetting.get() != null) {
                LoginNewReactiveUi(fragment, null, accountAppSetting.get()).react()

                // Account saved for auto login has to be cleared after its first used to avoid redundant
                // attempts to log into user account
                accountAppSetting.save(null)

                true
            } else false
        }

        /**
         * async launches the refresh in a coroutine and the method returns at once without
         * awaiting it. When offline nothing is loaded. Designer and country caches are cleared
         * before reloading, while currency rates are reloaded without clearing.
         */
        fun bootstrapCache(designerRepository: DesignerRepository,
                           countriesRepository: CountriesRepository,
                           currencyRatesRepository: CurrencyRatesRepository) {
            async {
                if (ApplicationUtils.isConnected()) {
                    designerRepository.apply {
                        clearCached()
                        loadData()
                    }

                    countriesRepository.apply {
                        clearCached()
                        loadData()
                    }

                    currencyRatesRepository.loadData()
                }
            }
        }

        /**
         * Source-only IntDef, so lint can check which support values are passed; no runtime
         * effect.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(NOT_SUPPORTED.toLong(), SUPPORTED.toLong(), EXCEPTION.toLong())
        annotation class CountrySupport

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(STARTED.toLong(), OVER.toLong(), SCHEDULED.toLong())
        annotation class MigrationState
    }
}

/*
 * Works out where a legacy country stands in the migration by comparing each MigrationCountry's
 * start and end dates with the current time, and checks whether that country is supported using
 * the cached CountryEntity list. It also refreshes several repositories in the background and,
 * once, tries to log a stored account back in. The only shared state is one LogsBuilder: callers
 * get it through getLogsBuilder, chain setters and appendToPath calls on it, then call build to
 * send the collected fields as a single tracker event.
 */
package com.dranelix.android.base.core.migration

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.designer.domain.GetDesignersRepository
import com.dranelix.android.base.ui.domain.Operation
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.reactive.ui.legacy.ReLoginOldReactiveUi
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.core.L
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.repository.CountriesRepository
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository
import com.dranelix.persistence.database.room.repository.UrlSchemeRepository
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.obrario.configuration.pojo.MigrationCountry
import android.content.Intent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class MigrationHelper {
    enum class MigrationState { STARTED, OVER, SCHEDULED }
    enum class CountrySupport { NOT_SUPPORTED, SUPPORTED, EXCEPTION}

    companion object {
        private const val MIGRATION_TAG = "Migration Logs"
        private const val MIGRATION_PATH = "Migration Path"
        private const val MIGRATION_ENTRY_POINT = "Migration Entry Point"
        private const val MIGRATION_LEGACY_COUNTRY = "Migration Legacy Country"
        private const val MIGRATION_NEW_COUNTRY = "Migration New Country"
        private const val MIGRATION_SUPPORT = "Migration Support"

        /**
         * One instance serves every caller. build never resets its fields, so values and path
         * segments carry over from one event to the next.
         */
        private val logsBuilder = LogsBuilder()

        @JvmStatic
        fun bootstrapCache(
            designerRepository: GetDesignersRepository,
            countriesRepository: CountriesRepository,
            currencyRatesRepository: CurrencyRatesRepository,
            urlSchemeRepository: UrlSchemeRepository
        ) {
            // The coroutine runs on Dispatchers.Default and is tied to no lifecycle. The function
            // returns at once, before any clearing or loading has happened.
            GlobalScope.launch(Dispatchers.Default) {
                // When offline, the function returns before clearing anything, so the existing
                // cached designers and countries stay usable.
                if (ApplicationUtils.isConnected().not()) {
                    return@launch
                }

                // Designers and countries are cleared before the network reload. The designer
                // invoke call is made before the three loads below start.
                designerRepository.clearCached()

                countriesRepository.clearCached()

                designerRepository.invoke(Operation.NETWORK)

                // The three loads run in parallel, and awaitAll waits for all of them. If any load
                // fails, awaitAll throws that exception out of the coroutine.
                awaitAll(
                    countriesRepository.loadData(),
                    currencyRatesRepository.loadData(),
                    async { urlSchemeRepository.loadData() }
                )
            }
        }

        /**
         * The loop checks every entry with no early exit, comparing each entity's first
         * destructured component to the ISO code while ignoring case, and never matches "PR".
         * Example: with entities for "DE" and "FR", "fr" gives SUPPORTED, while "PR" or "IT" fall
         * through to MigrationFlavourHelper. The result goes to the callback synchronously.
         */
        fun getCountrySupport(countries: List<CountryEntity>, legacyCountryIso: String, function: (CountrySupport) -> Unit) {
            var countrySupported = CountrySupport.NOT_SUPPORTED
            countries.forEach { (country) ->
                if (country.equals(legacyCountryIso, ignoreCase = true) && !legacyCountryIso.equals("PR", ignoreCase = true)) { countrySupported = CountrySupport.SUPPORTED }
            }
            function(if (countrySupported == CountrySupport.NOT_SUPPORTED) MigrationFlavourHelper.getExceptionCountrySupport(legacyCountryIso) else countrySupported)
        }

        fun getLogsBuilder(): LogsBuilder { return logsBuilder }

        /**
         * Only the first entry whose code matches is used. STARTED means now lies strictly between
         * start and end, and OVER means end is already past. Any other case, including no match or
         * a start in the future, gives SCHEDULED. Each comparison reads the clock separately.
         */
        fun getMigrationState(countries: List<MigrationCountry>, legacyCountryIso: String): MigrationState {
            return countries.firstOrNull { isMigrationCountry(it.countryCode, legacyCountryIso) }?.let { migrationCountry ->
                when {
                    migrationCountry.start.before(Date()) && migrationCountry.end.after(Date()) -> MigrationState.STARTED
                    migrationCountry.end.before(Date()) -> MigrationState.OVER
                    else -> MigrationState.SCHEDULED
                }
            } ?: MigrationState.SCHEDULED
        }

        @JvmStatic
        fun hasMigrationFinished(migrationCountries: List<MigrationCountry>): Boolean = migrationCountries.none { it.start.before(Date()) && it.end.after(Date()) }

        @JvmStatic
        fun hasMigrationStarted(migrationCountries: List<MigrationCountry>): Boolean = migrationCountries.any { it.start.before(Date()) && it.end.after(Date()) }

        @JvmStatic
        fun isMigrationNeeded(legacyCountryIso: String, migrationCountries: List<MigrationCountry>): Boolean =
            migrationCountries.any { migrationCountry ->
                migrationCountry.countryCode.equals(legacyCountryIso, true) && migrationCountry.start.before(Date())
            }

        private fun isMigrationCountry(countryCode: String, legacyCountryIso: String): Boolean {
            return countryCode.equals(legacyCountryIso, ignoreCase = true)
        }

        //This method contains the basic checks for whether the application is currently in a migration period.
        @JvmStatic
        fun isMigrationOngoing(countries: List<MigrationCountry>): Boolean {
            // Since the last two checks are opposites, this comes down to the migration flag being
            // on and at least one entry being active now.
            return ApplicationUtils.enableMigration() && hasMigrationStarted(countries) && !hasMigrationFinished(countries)
        }

        @JvmStatic
        fun isMigrationScheduled(countryIso: String, migrationCountries: List<MigrationCountry>): Boolean =
            migrationCountries.any { migrationCountry ->
                migrationCountry.countryCode.equals(countryIso, true) && migrationCountry.start.after(Date())
            }

        @JvmStatic
        fun performAutoLoginIfPossible( fragment: Fragment, accountAppSetting: AccountAppSetting, onLoginFailed: (() -> Unit)? = null ): Boolean {
            if (!LegacyApiUtils.useLegacyApi() && accountAppSetting.get() != null && accountAppSetting.get() != null) {
                ReLoginOldReactiveUi(fragment, object : BaseDialogFragment.OnResultOldListener {
                    override fun onError(e: ApiException) {
                        L.d(this, "Failed to re-login")

                        (fragment.context ?: fragment.activity)?.let { context ->
                            val intent = Intent(context, AccountActivity::class.java)
                            // Opens the login view filled in with the stored email and decrypted
                            // password, with the guest option hidden.
                            intent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW)
                            intent.putExtra("EXTRA_PARAM_EMAIL", accountAppSetting.get()!!.email)
                            intent.putExtra("EXTRA_PARAM_PASSWORD", LoginUtils.decrypt(accountAppSetting.get()!!.password))
                            intent.putExtra("SHOW_PROCEED_AS_GUEST", false)
                            fragment.startActivity(intent)
                        }

                        // This must stay after the extras are read, because those reads use
                        // get()!! and would throw once the account is cleared.
                        accountAppSetting.save(null)
                        onLoginFailed?.invoke()
                    }

                    override fun onSuccess() {
                        L.d(this, "Successful re-login")
                        accountAppSetting.save(null)
                    }

                }).react<Fragment>()
                return true
            }
            return false
        }
    }

    class LogsBuilder {
        /**
         * Starts at "/", so appendToPath("a") followed by appendToPath("b") gives "/a/b/".
         */
        private var migrationPath = "/"
        private var entryPoint = ""
        private var legacyCountryIso = ""
        private var newCountryIso = ""
        private var countrySupport = ""

        /**
         * Appends the given segment to the migration path, followed by a trailing /.
         */
        fun appendToPath(path: String): LogsBuilder {
            migrationPath += path
            migrationPath += "/"
            return this
        }

        fun setEntryPoint(entryPoint: String): LogsBuilder {
            this.entryPoint = entryPoint
            return this
        }

        fun setLegacyCountryIso(legacyCountryIso: String): LogsBuilder {
            this.legacyCountryIso = legacyCountryIso
            return this
        }

        fun setNewCountryIso(newCountryIso: String): LogsBuilder {
            this.newCountryIso = newCountryIso
            return this
        }

        fun setCountrySupport(countrySupport: String): LogsBuilder {
            this.countrySupport = countrySupport
            return this
        }

        /**
         * Sends all five fields as strings, including empty ones that were never set. Any
         * exception is logged and reported as non-fatal instead of reaching the caller.
         */
        fun build(appTracker: TrackerFacade) {
            try {
                val data = Bundle().apply {
                    putString(MIGRATION_PATH, migrationPath)
                    putString(MIGRATION_ENTRY_POINT, entryPoint)
                    putString(MIGRATION_LEGACY_COUNTRY, legacyCountryIso)
                    putString(MIGRATION_NEW_COUNTRY, newCountryIso)
                    putString(MIGRATION_SUPPORT, countrySupport)
                }

                appTracker.trackCustomEvent(MIGRATION_TAG, data)
            } catch (exception: Exception) {
                L.e(this, exception)
                appTracker.trackNonFatal(exception)
            }
        }
    }
}

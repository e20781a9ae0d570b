/*
 * Drives a blocking screen fragment that holds the user until a country migration, a downtime,
 * first-time setup or a mandatory update check resolves, then calls the activity's
 * finishMigration. Remote configuration arrives through configurationFlow, is saved into the
 * settings, and then decides what happens, based on the fragment's blockingType. Two stores are
 * used side by side: the old settings with legacy countries when LegacyApiUtils reports legacy
 * mode or an old country exists, and the new settings with the countries repository otherwise. Rx
 * subscriptions and coroutines launched on the main dispatcher are both tied to the presenter and
 * released together in clear().
 */
package com.dranelix.android.blocking.update.presenter

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.spinner.CountrySpinnerGenericAdapter
import com.dranelix.android.base.ui.domain.GetLegacyCountriesRepository
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.api.client.core.env.Language
import com.dranelix.persistence.models.Country
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.core.database.DatabaseHelper
import com.dranelix.android.base.core.database.manager.CountryManager
import com.dranelix.android.base.core.migration.MigrationHelper
import com.dranelix.android.base.core.persistence.AppContextManager
import com.dranelix.android.base.settings.FlavourLanguageLegacyUtils
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.flow.base.UiSafeObserver
import com.dranelix.android.base.ui.flow.country.ChangeCountrySubjectFlow
import com.dranelix.android.base.ui.flow.country.ChangeCountrySubjectUiFlow
import com.dranelix.android.base.ui.flow.country.CountryFlow
import com.dranelix.android.base.ui.flow.country.CountryOnBoarding
import com.dranelix.android.base.ui.flow.country.CountryOnBoardingFlow
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.flow.user.ConfigurationFlow
import com.dranelix.android.base.ui.fragment.migration.CountryMigrationDialogFragment
import com.dranelix.android.base.ui.livedata.countries.CombinedCountriesLiveData
import com.dranelix.android.base.ui.livedata.countries.LegacyCountryList
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.BlockingType
import com.dranelix.android.base.utils.ConfigurationUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.NotificationUtils
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.CollectionExtensions
import com.dranelix.android.base.utils.extensions.containsIgnoreCase
import com.dranelix.android.base.utils.extensions.StringExtensions
import com.dranelix.android.blocking.BlockingActivity
import com.dranelix.android.blocking.update.view.BlockingFragment
import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.api.client.country.pojo.CountryAll
import com.dranelix.core.L
import com.dranelix.core.RxUtils
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.repository.CountriesRepository
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.ClearanceEventGatedAppSetting
import com.dranelix.persistence.settings.ComponentsAppSetting
import com.dranelix.persistence.settings.ConfigurationApproxPriceAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.DowntimesAppSetting
import com.dranelix.persistence.settings.LanguageManagementSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.MigrationAppSetting
import com.dranelix.persistence.settings.OnBoardingNotificationsAppSetting
import com.dranelix.persistence.settings.ServiceMessagesAppSetting
import com.dranelix.persistence.settings.SupportAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import com.obrario.configuration.pojo.Configuration
import com.obrario.configuration.pojo.Downtime
import com.obrario.configuration.pojo.Migration
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope, so every launch below is a child of job and starts on the main
 * dispatcher. All collaborators arrive through the nested Factory.
 */
class BlockingPresenter constructor(
        fragment: BlockingFragment,
        connectivityStateFlow: ConnectivityStateFlow,
        private val countryOldAppSetting: CountryOldAppSetting,
        private val countryNewAppSetting: CountryNewAppSetting,
        private val languageOldAppSetting: LanguageOldAppSetting,
        private val languageNewAppSetting: LanguageNewAppSetting,
        private val languageManagementSetting: LanguageManagementSetting,
        private val supportAppSetting: SupportAppSetting,
        private val serviceMessagesAppSetting: ServiceMessagesAppSetting,
        private val clearanceEventGatedAppSetting: ClearanceEventGatedAppSetting,
        private val migrationAppSetting: MigrationAppSetting,
        private val downtimesAppSetting: DowntimesAppSetting,
        private val componentsAppSetting: ComponentsAppSetting,
        private val configurationApproxPriceAppSetting: ConfigurationApproxPriceAppSetting,
        private val configurationFlow: ConfigurationFlow,
        private val countryManager: CountryManager,
        private val countriesRepository: CountriesRepository,
        private val appSessionStore: AppSessionStore,
        private val onBoardingNotificationsAppSetting: OnBoardingNotificationsAppSetting,
        private val userRedirectCountryAppSetting: UserRedirectCountryAppSetting,
        private val databaseHelper: DatabaseHelper,
        private val countryFlow: dagger.Lazy<CountryFlow>,
        private val countryOnBoardingFlow: dagger.Lazy<CountryOnBoardingFlow>,
        private val changeCountrySubjectFlowFactory: dagger.Lazy<ChangeCountrySubjectUiFlow.Factory>,
        private val appContextManager: AppContextManager,
        private val legacyCountriesRepository: GetLegacyCountriesRepository,
        private val appTracker: TrackerFacade
) : BasePresenter<BlockingFragment>(fragment, connectivityStateFlow), CoroutineScope {

    // Kept so the flow created by changeCountryLegacy stays referenced. It is replaced on every
    // call, and stays null if the factory returns no flow.
    private var changeCountryFlow: ChangeCountrySubjectFlow? = null

    // Built fresh on each changeCountryLegacy call, wrapping changeCountryObserver together with
    // the fragment.
    private var changeCountrySafeObserver: UiSafeObserver<CountryAll, BlockingFragment>? = null
    // Assigned in initLegacyCountries before the database population is subscribed.
    private var databaseObserver: rx.Observer<Boolean>? = null

    // Each observer pairs a success handler with an error handler. They are created once at
    // construction and reused on every subscribe.
    private val configurationObserver: rx.Observer<Configuration> = RxUtils.getObserver(::onRemoteConfigReceived, ::onRemoteConfigError)
    private val countryObserver: rx.Observer<CountryAll> = RxUtils.getObserver(::onGetCurrentCountryLegacy, ::onGetCurrentCountryLegacyError)
    private val countryOnBoardingObserver: rx.Observer<CountryOnBoarding> = RxUtils.getObserver(::onGetCountryOnBoarding, ::onGetCountryOnBoardingError)
    private val changeCountryObserver: rx.Observer<CountryAll> = RxUtils.getObserver(::onChangeCountryLegacy, ::onChangeCountryLegacyError)

    // Parent of every coroutine launched here. Cancelling it in clear() also drops pending
    // repository calls, along with the UI updates that would follow them.
    private val job = Job()
    // Launch bodies start on the main thread, so the repository calls they make must move off it
    // themselves if they block.
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    // Fetches the legacy countries and pairs each ISO code with its name in the saved old
    // language. A country with no name in that language gets an empty name, not null. For example,
    // with language "fr" and a name map of only {"en": "Spain"}, the entry is built with the name
    // "".
    fun getDowntimeLegacyCountries() {
        launch {
            when (val result = legacyCountriesRepository.execute()) {
                is RepositoryResult.SuccessResult -> {
                    val countryCodeAndLocalisedName = mutableListOf<CountrySpinnerGenericAdapter.CountryIsoName>()
                    val language = languageOldAppSetting.get().iso
                    result.value.asSequence()
                            .forEach { country ->
                                countryCodeAndLocalisedName += CountrySpinnerGenericAdapter.CountryIsoName(
                                        country.countryIso,
                                        country.name.entries.firstOrNull { it.key == language }?.value
                                            ?: ""
                                )
                            }
                    // The launch already runs on the main dispatcher, so this block runs on the
                    // main thread as well.
                    withContext(Dispatchers.Main) {
                        // An empty list is treated like a failed fetch: the spinner is hidden and
                        // the failure is reported.
                        if (countryCodeAndLocalisedName.isNotEmpty()) {
                            fragment.setDowntimeCountriesSpinnerLegacy(countryCodeAndLocalisedName, getCountryIso())
                        } else {
                            downtimeListOfCountriesError()
                        }
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        downtimeListOfCountriesError()
                    }
                }
            }
        }
    }

    // Looks up the country that matches the saved old ISO and takes its customer care phone for
    // the saved old language. The phone is null if either the country or that language entry is
    // missing, while the email always comes from a string resource. On any non-success result,
    // both values are null.
    fun getDowntimeLegacyCustomerCareDetails() {
        launch {
            when (val result = legacyCountriesRepository.execute()) {
                is RepositoryResult.SuccessResult -> {
                    val customerCarePhone = result.value.find { it.countryIso == countryOldAppSetting.get().countryIso }
                            ?.customerCarePhone
                            ?.entries
                            ?.firstOrNull { it.key == languageOldAppSetting.get().iso }
                            ?.value
                    withContext(Dispatchers.Main) {
                        fragment.setDowntimeCustomerCareValues(customerCarePhone, fragment.getString(R.string.customer_care_email))
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        fragment.setDowntimeCustomerCareValues(null, null)
                    }
                }
            }
        }
    }

    //region Legacy

    private fun onGetCurrentCountryLegacy(all: CountryAll?) {
        // The success path hands over the received country, which may still lack an ISO code.
        setUpLegacyCountryAndLanguage(all)
    }

    // The error is dropped, and setup continues with the default argument instead.
    private fun onGetCurrentCountryLegacyError(e: Throwable) {
        setUpLegacyCountryAndLanguage()
    }

    // Called with no argument from the error path, so the default CountryAll() is used. Whenever
    // the resulting ISO is null or empty, the default country resource applies.
    private fun setUpLegacyCountryAndLanguage(countryAll: CountryAll? = CountryAll()) {
        // Fall back to the default country when none is known
        val currentCountry = if (countryAll?.countryIso != null && countryAll.countryIso.isNotEmpty()) {
            countryAll.countryIso
        } else {
            fragment.getString(R.string.default_country_iso)
        }
        // The language comes from the device locale mapped to a supported one, not from any saved
        // setting.
        val language = FlavourLanguageLegacyUtils.getSupportedLanguage(Locale.getDefault().language)
        val completeCountries = countryManager.countries
        val countries = LegacyApiUtils.getCountriesIsoList(completeCountries)
        val languages = LegacyApiUtils.getLanguagesIsoList()

        // Bundles the chosen country, the language, the ISO and channel list built from
        // countryManager's countries, and the legacy language list for the fragment to display.
        fragment.setUpLegacyCountryAndLanguage(LegacyCountryList(currentCountry, language,
                CountryUtils.getInstance().getLegacyIsoAndChannel(countries, completeCountries), languages))
    }

    // Returns the saved flag that onNotificationsSettingSaved sets.
    fun onBoardingNotificationsShown(): Boolean {
        return onBoardingNotificationsAppSetting.get()
    }

    // Saves the preference and marks the onboarding prompt as shown in every case. It returns
    // false only when the user opts in while the system has notifications turned off; in that case
    // it also opens the system notification settings, if the activity is a BaseActionBarActivity.
    fun onNotificationsSettingSaved(sendNotifications: Boolean): Boolean {
        NotificationUtils.getInstance().updateNotificationPreferences(sendNotifications)
        onBoardingNotificationsAppSetting.save(true)

        if (sendNotifications && !NotificationUtils.areNotificationEnabledBySystem()) {
            (fragment.activity as? BaseActionBarActivity)?.openSystemNotificationPreferences()
            return false
        }
        return true
    }

    @SuppressLint("CommitTransaction")
    private fun checkCountrySupport(countries: List<CountryEntity>, countryIso: String) {
        if (CollectionExtensions.isNotNullOrEmpty(countries)) {
            MigrationHelper.getCountrySupport(countries, countryIso) { status: MigrationHelper.CountrySupport ->
                when (status) {
                    MigrationHelper.CountrySupport.SUPPORTED -> {
                        // The steps run in this order: reset the session, leave legacy mode, save
                        // the country and language in the new settings, then drop the old country.
                        // Dropping the old country is what makes getCountryIso read the new
                        // setting from then on.
                        appSessionStore.resetKeepingSession()
                        LegacyApiUtils.setUseLegacyApi(false)

                        CountryUtils.getInstance().saveCurrentCountryAndLanguage(countryIso)
                        countryOldAppSetting.drop()

                        MigrationHelper.getLogsBuilder().appendToPath("country supported")
                                .setCountrySupport("SUPPORTED")
                                .setLegacyCountryIso(countryIso)
                                .setNewCountryIso(countryIso)

                        (fragment.activity as? BlockingActivity)?.finishMigration()
                    }
                    MigrationHelper.CountrySupport.EXCEPTION, MigrationHelper.CountrySupport.NOT_SUPPORTED -> {
                        // Removes only observers owned by this fragment, so repository updates
                        // stop reaching it while the dialog is up.
                        if (countriesRepository.pojoLiveData.hasObservers()) {
                            countriesRepository.pojoLiveData.removeObservers(fragment)
                        }

                        MigrationHelper.getLogsBuilder().appendToPath("country not supported")
                                .setCountrySupport("EXCEPTION/NOT SUPPORTED")

                        // With no activity attached, no dialog is shown. The target fragment lets
                        // the dialog report back to this fragment.
                        fragment.activity?.supportFragmentManager?.beginTransaction()?.let {
                            CountryMigrationDialogFragment.newInstance(countryIso).apply {
                                setTargetFragment(fragment, 0)
                            }.show(it, CountryMigrationDialogFragment.COUNTRY_MIGRATION_DIALOG_FRAGMENT_TAG)
                        }
                    }
                }
            }
        } else {
            // No country list is available to compare against, so nothing migrates. Debug builds
            // also show a toast.
            appTracker.trackNonFatal(IllegalStateException("No countries available for forward migration"))

            if (ApplicationUtils.isDebug()) {
                Toast.makeText(fragment.context, "No countries to migrate", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Any success, even with a null payload, completes the selection.
    private fun onChangeCountryLegacy(all: CountryAll?) {
        fragment.finishCountrySelectionLegacy()
    }

    private fun onChangeCountryLegacyError(e: Throwable) {
        // In legacy mode, while connected, an INVALID_JSON API error still counts as a completed
        // change. Any other error shows a toast naming the selected country in the current
        // language.
        if (LegacyApiUtils.useLegacyApi() && isConnected && e is ApiException && e.type == ApiException.ErrorType.INVALID_JSON) {
            fragment.finishCountrySelectionLegacy()
            return
        }

        ViewUtils.showToast(fragment.context, fragment.getString(R.string.change_country_error, CountryUtils.getCountryDisplayName(fragment.selectedCountryIso, getLanguageIso())), Toast.LENGTH_SHORT)
    }

    // Subscribes before publishing, so the result of the published request reaches
    // changeCountryObserver. The non-null assertion holds because the observer is assigned on the
    // line above. The channel is looked up from countryManager's list by the selected ISO.
    fun changeCountryLegacy(selectedCountryIso: String) {
        changeCountrySafeObserver = UiSafeObserver(changeCountryObserver, fragment)
        changeCountryFlow = changeCountrySubjectFlowFactory.get()
                .create()
                ?.also {
                    it.subscribe(changeCountrySafeObserver!!)
                    it.publish(ChangeCountrySubjectUiFlow.ChannelAndCountryIso(LegacyApiUtils.getCountry(countryManager.countries, selectedCountryIso).channel, selectedCountryIso))
                }
    }

    //region Follow legacy migration
    fun getLanguageIso(): String {
        // In legacy mode, uses the old language setting. Otherwise it uses the new setting, and
        // falls back to the supported language for the context when that setting holds nothing.
        return if (LegacyApiUtils.useLegacyApi()) languageOldAppSetting.get().iso else languageNewAppSetting.get()?.iso ?: AppUtils.getSupportedLanguageIso(fragment.requireContext())
    }

    // The lock covers only the synchronous part. A launched coroutine body can run after the call
    // returns, and then it is not under this lock.
    @Synchronized
    fun handleMigration(deleteDatabase: Boolean) {
        // The old ISO is read before the database may be deleted.
        val countryIso = countryOldAppSetting.get().countryIso

        if (deleteDatabase) {
            databaseHelper.deleteDatabase()
        }

        // The cached LiveData value, which is null until the repository has emitted.
        val countries = countriesRepository.pojoLiveData.value

        if (CollectionExtensions.isNotNullOrEmpty(countries)) {
            checkCountrySupport(countries!!.toList(), countryIso)
        } else {
            // Countries not cached yet: load them before checking support
            launch {
                // Reads the stored countries directly. If migration is disabled, or nothing is
                // stored, it loads fresh data, waits for it and records a "Migration Stuck" event.
                // So with migration disabled, a reload and the event happen even when rows exist.
                val countriesList = countriesRepository.allCountriesSync()
                if (!ApplicationUtils.enableMigration() || countriesList.isNullOrEmpty()) {
                    val deferred = countriesRepository.loadData()
                    deferred.await()

                    appTracker.trackCustomEvent("Migration Stuck", bundleOf(
                            "Country" to countryNewAppSetting.get(),
                            "Version Code" to AppUtils.getAppVersionCode()))
                }

                // Re-reads after any reload. If the list is still empty, checkCountrySupport
                // reports a non-fatal error and does nothing else.
                val countriesSync = countriesRepository.allCountriesSync()
                checkCountrySupport(countriesSync.toList(), countryIso)
            }
        }
    }

    @Synchronized
    fun handleMigrationReversed() {
        val countries = countryManager.countries
        val currentCountryIso = countryNewAppSetting.get()

        if (CollectionExtensions.isNotNullOrEmpty(countries)) {
            // changeCountryLegacy looks the country up again by this ISO to get its channel.
            val country = LegacyApiUtils.getCountry(countries, currentCountryIso)
            LegacyApiUtils.setUseLegacyApi(true)
            appSessionStore.resetKeepingSession()
            appContextManager.changeChannel()

            changeCountryLegacy(country.countryIso)
        } else {
            // Nothing is changed when no legacy countries are loaded.
            appTracker.trackNonFatal(IllegalStateException("No countries available for reverse migration"))

            if (ApplicationUtils.isDebug()) {
                Toast.makeText(fragment.context, "No countries to migrate", Toast.LENGTH_SHORT).show()
            }
        }
    }
    //endregion

    fun userSignedIn() = LoginUtils.isUserAuthenticated()
    // The comparison ignores case, so "EN" and "en" count as the same language.
    fun isDefaultLanguage(): Boolean = getLanguageIso().equals(LanguageUtils.getDefaultLanguageIso(), ignoreCase = true)
    //endregion

    //region Onboarding
    fun initOnBoardingCountries() {
        // Added to subscriptions so that clear() releases it.
        subscriptions.add(countryOnBoardingFlow.get().subscribe(countryOnBoardingObserver, fragment))
    }

    private fun onGetCountryOnBoarding(countryOnBoarding: CountryOnBoarding) {
        fragment.setUpCountryAndLanguage(countryOnBoarding)
    }

    private fun onGetCountryOnBoardingError(throwable: Throwable) {
        L.e(this, throwable)
        // Null tells the fragment to set up without onboarding data.
        fragment.setUpCountryAndLanguage(null)
    }

    // Observes a new combined list for the fragment's lifecycle. The type of the successful result
    // decides which setup runs: legacy list or onboarding. Other types and statuses are ignored,
    // and an error is only logged.
    private fun initCombinedMigrationCountries() {
        CombinedCountriesLiveData().observe(fragment,
                Observer {
                    when (it?.status) {
                        Resource.Status.SUCCESS -> {
                            if (it.data?.list is LegacyCountryList) fragment.setUpLegacyCountryAndLanguage(it.data?.list as? LegacyCountryList)
                            else if (it.data?.list is CountryOnBoarding) fragment.setUpCountryAndLanguage(it.data?.list as? CountryOnBoarding)
                        }
                        Resource.Status.ERROR -> L.e(this, Throwable("Failed to retrieve combined countries list"))
                    }
                })
    }

    // Its result is handled in onRemoteConfigReceived or onRemoteConfigError.
    fun loadConfiguration() {
        subscriptions.add(configurationFlow.subscribe(configurationObserver, fragment))
    }

    // Does nothing for a null or empty ISO. A null language is passed through to CountryUtils as
    // it is.
    fun setCountryAndLanguage(countryIso: String?, languageIso: String? = null) {
        if (!countryIso.isNullOrEmpty()) {
            languageManagementSetting.isAppLanguageChanged = true
            CountryUtils.getInstance().saveCurrentCountryAndLanguage(countryIso, languageIso)
        }
    }

    // Stores the full legacy country object found in countryManager's list, and the legacy
    // language for the ISO.
    fun setCountryAndLanguageLegacy(countryIso: String, languageIso: String) {
        countryOldAppSetting.save(LegacyApiUtils.getCountry(countryManager.countries, countryIso))
        languageOldAppSetting.save(LegacyApiUtils.getLanguage(languageIso))
    }

    // The current country is saved as the redirect country before it is overwritten. For example,
    // if the user is on "es" and picks "it", the redirect holds "es" and the current country
    // becomes "it". The screen is then finished and the choice tracked.
    fun changeCountryDowntime(countryIso: String) {
        if (LegacyApiUtils.useLegacyApi()) {
            userRedirectCountryAppSetting.save(countryOldAppSetting.get().countryIso)
            setCountryAndLanguageLegacy(countryIso, languageOldAppSetting.get().iso)
        } else {
            userRedirectCountryAppSetting.save(countryNewAppSetting.get())
            setCountryAndLanguage(countryIso)
        }

        (fragment.activity as? BlockingActivity)?.finishMigration()

        AnalyticsNewUtils.trackEvent(fragment.context, "downtime_redirect", "downtime", "redirect country", "continue shopping")
    }

    // All seven configuration sections are saved before the branch below, which reads migration
    // and downtime data back from these settings.
    private fun onRemoteConfigReceived(configuration: Configuration) {
        supportAppSetting.save(configuration.support)
        serviceMessagesAppSetting.save(configuration.serviceMessages)
        clearanceEventGatedAppSetting.save(configuration.isClearanceEventShouldBeGated)
        migrationAppSetting.save(configuration.migration)
        downtimesAppSetting.save(configuration.downtimes)
        componentsAppSetting.save(configuration.components)
        configurationApproxPriceAppSetting.save(configuration.approximatePrice)

        when (fragment.blockingType) {
            // Migration state is judged for the old country. STARTED keeps the screen and only
            // logs. OVER runs the forward migration without deleting the database. SCHEDULED
            // finishes the screen.
            BlockingType.BLOCKING_MIGRATION -> {
                val migrationCountries = migrationAppSetting.get().countries
                val state = MigrationHelper.getMigrationState(migrationCountries, countryOldAppSetting.get().countryIso)

                when (state) {
                    MigrationHelper.MigrationState.STARTED -> MigrationHelper.getLogsBuilder().appendToPath("migration started")
                    MigrationHelper.MigrationState.OVER -> {
                        MigrationHelper.getLogsBuilder().appendToPath("migration over")

                        handleMigration(false)
                    }
                    MigrationHelper.MigrationState.SCHEDULED -> {
                        MigrationHelper.getLogsBuilder().appendToPath("migration scheduled")
                        (fragment.activity as? BlockingActivity)?.finishMigration()
                    }
                }
            }
            // Only when a migration is scheduled for the current country is the combined list
            // loaded; otherwise the screen stays as it is.
            BlockingType.BLOCKING_APP_SETUP_LEGACY,
            BlockingType.BLOCKING_APP_SETUP -> {
                if (MigrationHelper.isMigrationScheduled(getCountryIso(), migrationAppSetting.get().countries)) {
                    initCombinedMigrationCountries()
                }
            }
            // Reverse migration is judged for the new country. OVER finishes the screen, SCHEDULED
            // moves back to legacy, and any other state does nothing.
            BlockingType.BLOCKING_MIGRATION_REVERSE -> {
                val migrationCountries = migrationAppSetting.get().countries
                val state = MigrationHelper.getMigrationState(migrationCountries, countryNewAppSetting.get())

                when (state) {
                    MigrationHelper.MigrationState.OVER -> (fragment.activity as? BlockingActivity)?.finishMigration()
                    MigrationHelper.MigrationState.SCHEDULED -> handleMigrationReversed()
                    else -> Unit
                }
            }
            BlockingType.BLOCKING_DOWNTIME -> {
                // Null entries are removed before the check. The screen finishes as soon as the
                // current country is no longer in a downtime.
                val downtimeList = downtimesAppSetting.get()?.filterNotNull()

                if (!ConfigurationUtils.isOnDowntime(downtimeList, getCountryIso())) {
                    (fragment.activity as? BlockingActivity)?.finishMigration()
                }
            }
            else -> {
                // For every other blocking type, the screen closes once the support configuration
                // no longer requires an update for this country.
                if (!supportAppSetting.isUpdateMandatory(configuration.support, getCountryIso())) {
                    MigrationHelper.getLogsBuilder().appendToPath("ended blocking migration")

                    (fragment.activity as? BlockingActivity)?.finishMigration()
                }
            }
        }
    }

    private fun onRemoteConfigError(throwable: Throwable) {
        L.e(this, throwable)
    }

    // The old country wins whenever it exists. Otherwise the new setting is used, and the
    // assertion throws if that is null.
    internal fun getCountryIso(): String {
        return if (countryOldAppSetting.exists()) countryOldAppSetting.get().countryIso else countryNewAppSetting.get()!!
    }

    fun getMigration(): Migration = migrationAppSetting.get()

    // With a saved legacy country, onboarding opens directly. Otherwise the current country is
    // fetched, and the result lands in setUpLegacyCountryAndLanguage.
    private fun getCountryLegacy() {
        if (countryOldAppSetting.exists()) {
            fragment.openOnBoarding()
        } else {
            subscriptions.add(countryFlow.get().subscribe(countryObserver, fragment))
        }
    }

    // In the new API, the values of the onboarding countries map become the spinner items, with
    // the current ISO preselected. A successful result of any other list type is ignored.
    fun initDowntimeListOfCountries() {
        if (LegacyApiUtils.useLegacyApi()) getDowntimeLegacyCountries()
        else {
            CombinedCountriesLiveData()
                    .observe(fragment, Observer {
                        when (it?.status) {
                            Resource.Status.SUCCESS -> {
                                if (it.data?.list is CountryOnBoarding) {
                                    val countryIsoPair = ((it.data?.list as? CountryOnBoarding)?.countries ?: mapOf()).values.toList()
                                    if (countryIsoPair.isNotEmpty()) {
                                        fragment.setDowntimeCountriesSpinner(countryIsoPair, getCountryIso())
                                    } else {
                                        downtimeListOfCountriesError()
                                    }
                                }
                            }
                            Resource.Status.ERROR -> downtimeListOfCountriesError()
                        }
                    })
        }
    }

    // Hides the spinner, then reports and logs the same throwable.
    internal fun downtimeListOfCountriesError() {
        fragment.hideDowntimeCountriesSpinner()
        val throwable = Throwable("Failed to retrieve combined countries list")
        appTracker.trackNonFatal(throwable)
        L.e(this, throwable)
    }

    // In the new API, every emission of the repository updates the phone and email for the country
    // matching the new setting, or sets both to null when no country matches.
    fun getDowntimeCustomerCare() {
        if (LegacyApiUtils.useLegacyApi()) getDowntimeLegacyCustomerCareDetails()
        else {
            countriesRepository.pojoLiveData.observe(fragment, Observer {
                val country = it.firstOrNull { country -> country.countryIso == countryNewAppSetting.get() }
                fragment.setDowntimeCustomerCareValues(country?.customerCarePhone, country?.customerCareEmail)
            })
        }
    }

    fun onRedirect(redirectUrl: String) {
        try {
            // URLs without a scheme are opened over https
            val intent = if (redirectUrl.startsWith("http://", ignoreCase = true) || redirectUrl.startsWith("https://", ignoreCase = true)) {
                Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse("https://$redirectUrl"))
            }

            fragment.startActivity(intent)
        } catch (exception: Exception) {
            appTracker.trackLog("Downtime redirect exception - $redirectUrl")
            appTracker.trackNonFatal(exception)
        }
    }

    fun getAppTracker() = appTracker

    // A downtime listing the current country, compared without case, takes priority over a global
    // one. For example, with [global, {codes: ["ES"]}] and the country "es", the second entry is
    // returned. Returns null when neither exists.
    fun getDowntime(): Downtime? {
        val downtimes = (downtimesAppSetting.get() ?: listOf()).filterNotNull()

        return downtimes.firstOrNull {
            it.countryCodes.containsIgnoreCase(getCountryIso())
        } ?: downtimes.firstOrNull {
            it.global == true
        }
    }

    // After the job is cancelled, any later launch from this presenter is cancelled immediately,
    // so the presenter should not be used after clear().
    fun clear() {
        subscriptions.clear()
        job.cancel()
    }

    // Configuration is subscribed straight after the database population is subscribed, without
    // waiting for it.
    fun initLegacyDatabase() {
        initLegacyCountries()
        loadConfiguration()
    }

    private fun initLegacyCountries() {
        // The lambda ignores the emitted Boolean, so getCountryLegacy runs for each value emitted.
        databaseObserver = RxUtils.getObserver<Boolean> { getCountryLegacy() }

        databaseHelper.populateDatabase().subscribe(databaseObserver, fragment)
    }

    // Receives the shared dependencies by injection and passes them, with the fragment, to each
    // new presenter.
    class Factory @Inject constructor(
            connectivityStateFlow: ConnectivityStateFlow,
            private val countryOldAppSetting: CountryOldAppSetting,
            private val countryNewAppSetting: CountryNewAppSetting,
            private val languageOldAppSetting: LanguageOldAppSetting,
            private val languageNewAppSetting: LanguageNewAppSetting,
            private val languageManagementSetting: LanguageManagementSetting,
            private val supportAppSetting: SupportAppSetting,
            private val serviceMessagesAppSetting: ServiceMessagesAppSetting,
            private val clearanceEventGatedAppSetting: ClearanceEventGatedAppSetting,
            private val migrationAppSetting: MigrationAppSetting,
            private val downtimesAppSetting: DowntimesAppSetting,
            private val componentsAppSetting: ComponentsAppSetting,
            private val configurationApproxPriceAppSetting: ConfigurationApproxPriceAppSetting,
            private val configurationFlow: ConfigurationFlow,
            private val countryManager: CountryManager,
            private val countriesRepository: CountriesRepository,
            private val appSessionStore: AppSessionStore,
            private val onBoardingNotificationsAppSetting: OnBoardingNotificationsAppSetting,
            private val userRedirectCountryAppSetting: UserRedirectCountryAppSetting,
            private val databaseHelper: DatabaseHelper,
            private val countryFlow: dagger.Lazy<CountryFlow>,
            private val countryOnBoardingFlow: dagger.Lazy<CountryOnBoardingFlow>,
            private val changeCountrySubjectFlowFactory: dagger.Lazy<ChangeCountrySubjectUiFlow.Factory>,
            private val appContextManager: AppContextManager,
            private val legacyCountriesRepository: GetLegacyCountriesRepository,
            private val appTracker: TrackerFacade
    ) : BasePresenter.Factory<BlockingFragment, BlockingPresenter>(connectivityStateFlow) {

        override fun create(fragment: BlockingFragment): BlockingPresenter {
            return BlockingPresenter(fragment, connectivityStateFlow, countryOldAppSetting, countryNewAppSetting,
                    languageOldAppSetting, languageNewAppSetting, languageManagementSetting, supportAppSetting,
                    serviceMessagesAppSetting, clearanceEventGatedAppSetting, migrationAppSetting, downtimesAppSetting,
                    componentsAppSetting, configurationApproxPriceAppSetting, configurationFlow, countryManager,
                    countriesRepository, appSessionStore, onBoardingNotificationsAppSetting,
                    userRedirectCountryAppSetting, databaseHelper, countryFlow, countryOnBoardingFlow,
                    changeCountrySubjectFlowFactory, appContextManager, legacyCountriesRepository, appTracker)
        }
    }
}

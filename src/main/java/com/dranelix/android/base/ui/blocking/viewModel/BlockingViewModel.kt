/*
 * Backs the blocking screens (forced update, downtime and app setup), where the app waits until it
 * may continue. refreshConfiguration fetches the remote configuration for the current country.
 * Depending on blockingType, it then emits FinishMigration to let the user through, emits
 * InitialiseBottomSheet, or emits nothing so the screen stays put. Every other loader launches a
 * coroutine in viewModelScope and reports its outcome as a BlockingEvents value on blockingEvent,
 * while login results go to user. blockingType is the one piece of mutable shared state, and it
 * should be set before refreshConfiguration is called; the country and language are read afresh
 * from their managers on each access.
 */
package com.dranelix.android.base.ui.blocking.viewModel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.analytics.models.AnalyticsEvent.CustomGAEvent
import com.dranelix.analytics.models.AnalyticsEvent.NonFatalEvent
import com.dranelix.android.base.ui.blocking.model.BlockingEvents
import com.dranelix.android.base.ui.blocking.model.BlockingEvents.FinishMigration
import com.dranelix.android.base.ui.blocking.model.BlockingEvents.GetConfigurationError
import com.dranelix.android.base.ui.blocking.model.BlockingEvents.GetCoreMediaDataError
import com.dranelix.android.base.ui.blocking.model.BlockingEvents.GetCoreMediaDataSuccess
import com.dranelix.android.base.ui.blocking.model.BlockingEvents.GetCountriesError
import com.dranelix.android.base.ui.blocking.model.BlockingEvents.GetCountryDataSuccess
import com.dranelix.android.base.ui.blocking.model.BlockingEvents.GetCountryDisplayNameSuccess
import com.dranelix.android.base.ui.blocking.model.BlockingEvents.GetCustomerCareSuccess
import com.dranelix.android.base.ui.blocking.model.BlockingEvents.InitialiseBottomSheet
import com.dranelix.android.base.utils.BlockingType
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.ConfigurationUtils
import com.dranelix.android.base.zlayer.core.livedata.State
import com.dranelix.core.L
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.factories.FlowFactory
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.configuration.ConfigurationManager
import com.dranelix.domain.configuration.extensions.getDowntime
import com.dranelix.domain.content.domain.GetContentByPageUseCase
import com.dranelix.domain.content.extensions.filterCatalogueContentItems
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.extensions.getCountryDisplayName
import com.dranelix.domain.country.usecase.CountriesUseCase
import com.dranelix.domain.country.usecase.GetCountryUseCase
import com.dranelix.domain.country.usecase.GetOnBoardingCountriesUseCase
import com.dranelix.domain.country.usecase.SaveCountryAndLanguageUseCase
import com.dranelix.domain.language.LanguageManager
import com.dranelix.domain.session.repository.SessionHandler
import com.dranelix.domain.user.usecase.LoginUseCase
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.entity.Language
import com.dranelix.persistence.settings.DowntimesAppSetting
import com.dranelix.persistence.settings.LanguageRolloutAppSetting
import com.dranelix.persistence.settings.SupportAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting
import com.obrario.configuration.pojo.Configuration
import com.obrario.configuration.pojo.Downtime
import com.obrario.configuration.pojo.LanguageRollout
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Hilt constructs this view model and supplies the settings, use cases, managers and tracker it
 * delegates to.
 */
@HiltViewModel
class BlockingViewModel @Inject constructor(
    private val supportAppSetting: SupportAppSetting,
    private val downtimesAppSetting: DowntimesAppSetting,
    private val languageRolloutAppSetting: LanguageRolloutAppSetting,
    private val userRedirectCountryAppSetting: UserRedirectCountryAppSetting,
    private val countriesUseCase: CountriesUseCase,
    private val getCountryUseCase: GetCountryUseCase,
    private val getContentByPageUseCase: GetContentByPageUseCase,
    private val getOnBoardingCountriesUseCase: GetOnBoardingCountriesUseCase,
    private val saveCountryAndLanguageUseCase: SaveCountryAndLanguageUseCase,
    private val loginUseCase: LoginUseCase,
    private val sessionHandler: SessionHandler,
    private val countryManager: CountryManager,
    private val configurationManager: ConfigurationManager,
    private val appTracker: TrackerFacade,
    val languageManager: LanguageManager
) : BaseViewModel() {

    /**
     * Reconnecting triggers no reload here; configuration is fetched only when
     * refreshConfiguration is called.
     */
    override fun reloadOnReconnect() {
        // No-op
    }

    /**
     * Chooses both whether refreshConfiguration fetches anything and which branch
     * onRemoteConfigReceived takes; callers assign it before refreshing.
     */
    var blockingType: BlockingType = BlockingType.BLOCKING_FORCE_UPDATE

    /**
     * Private sources that only this class emits into; the getters below expose them as read-only
     * Flow.
     */
    private val _blockingEvent = FlowFactory.singleEvent<BlockingEvents>()
    private val _user = FlowFactory.singleEvent<State<*>>()

    val blockingEvent: Flow<BlockingEvents> get() = _blockingEvent
    val user: Flow<State<*>> get() = _user

    //////////////////////////////////////////////////
    /////// Internal functions
    //////////////////////////////////////////////////

    private suspend fun getConfiguration() {
        // Uses the country ISO current at call time, so a country change between calls fetches a
        // different configuration.
        when (val configurationResult = configurationManager.get(countryIso)) {
            is UseCaseResult.SuccessResult -> {
                onRemoteConfigReceived(configurationResult.value)
            }
            is UseCaseResult.ErrorResult -> {
                // A missing apiError is replaced with a generic Throwable, so onRemoteConfigError
                // always receives a non-null exception.
                onRemoteConfigError(configurationResult.apiError ?: Throwable("Unknown get configuration error"))
            }
        }
    }

    /**
     * With no argument the use case is called without an ISO; with one, that country is looked up.
     * Any error becomes null, so callers must handle a missing country.
     */
    private suspend fun getCurrentCountry(countryIso: String? = null): CountryEntity? {
        return when (val countryResult = if (countryIso == null) getCountryUseCase.invoke() else getCountryUseCase.invoke(countryIso)) {
            is UseCaseResult.SuccessResult -> {
                countryResult.value
            }
            is UseCaseResult.ErrorResult -> {
                null
            }
        }
    }

    private fun isOnDowntime(): Boolean {
        // The stored downtimes are kept only if every element is a Downtime; a single null or
        // foreign element drops the whole list and null is passed on. A null setting stays null,
        // and an empty list passes the check.
        return ConfigurationUtils.isOnDowntime(downtimesAppSetting.get().takeIf { (it as? List<*>).orEmpty().all { item -> item is Downtime } }?.filterNotNull(), countryIso)
    }

    private fun isUpdateMandatory(configuration: Configuration): Boolean {
        // Whether an update is mandatory depends on both the configuration's support section and
        // the current country.
        return supportAppSetting.isUpdateMandatory(configuration.support, countryIso)
    }

    //////////////////////////////////////////////////
    /////// Public functions
    //////////////////////////////////////////////////

    fun loginIn(email: String, password: String, naptchaToken: String? = null) {
        // A success emits State.Loaded with the use case value on user, and a failure emits
        // State.Error with its apiError.
        viewModelScope.launch {
            when (val useCaseResult = loginUseCase.invoke(email, password, naptchaToken)) {
                is UseCaseResult.SuccessResult -> _user.emit(State.Loaded(useCaseResult.value))
                is UseCaseResult.ErrorResult -> _user.emit(State.Error(useCaseResult.apiError))
            }
        }
    }

    private suspend fun onRemoteConfigError(exception: Throwable) {
        // The UI is notified before the error is logged.
        _blockingEvent.emit(GetConfigurationError)
        L.e(this, exception)
    }

    private suspend fun onRemoteConfigReceived(configuration: Configuration) {
        // For a forced update, FinishMigration is emitted only when the update is not mandatory;
        // otherwise no event is sent and the screen remains. For downtime, FinishMigration is
        // emitted only once the country is no longer on downtime. Every other type, such as the
        // app-setup ones, opens the bottom sheet.
        when (blockingType) {
            BlockingType.BLOCKING_FORCE_UPDATE -> {
                if (!isUpdateMandatory(configuration)) {
                    _blockingEvent.emit(FinishMigration)
                }
            }
            BlockingType.BLOCKING_DOWNTIME -> {
                if (ApplicationUtils.isDebug()) {
                    // In debug builds the downtime check waits DEBUG_DOWNTIME_WAIT_TIME, which is
                    // 5000 ms, so the screen is visible for at least five seconds before it can
                    // close.
                    delay(DEBUG_DOWNTIME_WAIT_TIME)
                }
                if (!isOnDowntime()) {
                    _blockingEvent.emit(FinishMigration)
                }
            }
            else -> {
                _blockingEvent.emit(InitialiseBottomSheet)
            }
        }
    }

    /**
     * A null or empty country skips the save entirely; a null language is passed through to the
     * use case.
     */
    fun setCountryAndLanguage(countryIso: String?, languageIso: String? = null) {
        viewModelScope.launch {
            if (countryIso.isNotNullOrEmpty()) {
                saveCountryAndLanguageUseCase.invoke(countryIso, languageIso)
            }
        }
    }

    fun changeCountryDowntime(activity: Activity, newCountryIso: String) {
        viewModelScope.launch {
            // Stores the current country from countryManager, not newCountryIso, as the redirect
            // setting; it is read before the new country is saved.
            userRedirectCountryAppSetting.save(countryIso)
            if (newCountryIso.isNotEmpty()) {
                saveCountryAndLanguageUseCase.invoke(newCountryIso, null)
            }
            appTracker.trackEvent(CustomGAEvent("downtime_redirect", "downtime", "redirect country", "continue shopping"))
            // Emitted even when newCountryIso was empty and nothing new was saved.
            _blockingEvent.emit(FinishMigration)
        }
    }

    //////////////////////////////////////////////////
    /////// Facade functions
    //////////////////////////////////////////////////

    val appVersionCode: Long get() = AppUtils.getAppVersionCode()

    /**
     * A getter, so every use reads the manager again and reflects the latest country.
     */
    private val countryIso: String get() = countryManager.getCountryIso()

    fun getCoreMediaData(key: String) {
        viewModelScope.launch {
            // An error maps to GetCoreMediaDataError; a success keeps only the main items that
            // pass filterCatalogueContentItems.
            val event = when (val useCaseResult = getContentByPageUseCase.invoke(key)) {
                is UseCaseResult.ErrorResult -> GetCoreMediaDataError
                is UseCaseResult.SuccessResult -> GetCoreMediaDataSuccess(useCaseResult.value.mainItems.filterCatalogueContentItems())
            }
            _blockingEvent.emit(event)
        }
    }

    fun getCountryDisplayName(countryIso: String) {
        viewModelScope.launch {
            val currentCountry = getCurrentCountry(countryIso)
            // currentCountry is null when the lookup failed, and the display name is resolved for
            // the current language ISO.
            val countryDisplayName = currentCountry.getCountryDisplayName(languageIso)
            _blockingEvent.emit(GetCountryDisplayNameSuccess(countryIso, countryDisplayName))
        }
    }

    fun getCurrentCountryData(downtime: Downtime) {
        viewModelScope.launch {
            val currentCountry = getCurrentCountry()
            // The event carries a null country when the lookup failed, alongside the downtime the
            // caller passed in.
            _blockingEvent.emit(GetCountryDataSuccess(downtime, currentCountry))
        }
    }

    fun getDowntime(): Downtime? {
        // Applies the same every-element-is-Downtime check as isOnDowntime, but falls back to an
        // empty list, so getDowntime always runs with the current country.
        return (downtimesAppSetting.get().takeIf { (it as? List<*>).orEmpty().all { item -> item is Downtime } } ?: emptyList()).getDowntime(countryIso)
    }

    fun getDowntimeCustomerCare(customerCareMessage: String) {
        viewModelScope.launch {
            val currentCountry = getCurrentCountry()
            // Phone and email are both null when the current country could not be loaded.
            _blockingEvent.emit(GetCustomerCareSuccess(customerCareMessage, currentCountry?.customerCarePhone, currentCountry?.customerCareEmail))
        }
    }

    val languageIso: String get() = languageManager.getLanguageIsoOrSupported()

    /**
     * Read from the setting on every access rather than cached.
     */
    val languageRollout: HashMap<String, LanguageRollout> get() = languageRolloutAppSetting.getValue()

    fun getSuggestedLanguage(languages: List<Language>, preferredLanguageIso: String): Language? = languageManager.getSuggestedLanguage(languages, preferredLanguageIso)

    val systemVersion: Int get() = AppUtils.getSystemVersion()

    fun initDowntimeListOfCountries() {
        viewModelScope.launch {
            // A failed request is treated as an empty list, so both a failure and an empty success
            // lead to GetCountriesError plus a tracked non-fatal event.
            val countries = when (val countriesResult = countriesUseCase.invoke()) {
                is UseCaseResult.SuccessResult -> {
                    countriesResult.value
                }
                is UseCaseResult.ErrorResult -> {
                    listOf()
                }
            }

            if (countries.isNotEmpty()) {
                _blockingEvent.emit(BlockingEvents.GetCountriesSuccess(countries, countryIso))
            } else {
                val nonFatal = Throwable("Failed to retrieve combined countries list")
                appTracker.trackEvent(NonFatalEvent(nonFatal))
                L.e(this, nonFatal)
                _blockingEvent.emit(GetCountriesError)
            }
        }
    }

    fun initOnBoardingCountries() {
        viewModelScope.launch {
            // On error, GetCountriesError is emitted and return@launch ends the coroutine, so the
            // success event below is never sent.
            val countries = getOnBoardingCountriesUseCase.invoke().let { onBoardingCountriesResult ->
                when (onBoardingCountriesResult) {
                    is UseCaseResult.SuccessResult -> onBoardingCountriesResult.value
                    is UseCaseResult.ErrorResult -> {
                        _blockingEvent.emit(GetCountriesError)
                        return@launch
                    }
                }
            }
            _blockingEvent.emit(BlockingEvents.GetOnBoardingCountriesSuccess(countries))
        }
    }

    val isBeta: Boolean get() = ApplicationUtils.isBeta()

    val isBlockingLightTheme: Boolean get() = ApplicationUtils.isBlockingLightTheme()

    /**
     * Depends on the current country, so the value can change after the country is switched.
     */
    val isCatalogSelectionEnabled: Boolean get() = FeatureToggleUtils.enableCatalogSelection(countryIso)

    val isPlayServicesAvailable: Boolean get() = ApplicationUtils.isPlayServicesAvailable()

    val isUserSignedIn: Boolean get() = sessionHandler.isUserAuthenticated()

    fun refreshConfiguration() {
        viewModelScope.launch {
            // Only these four blocking types fetch configuration; any other type leaves the screen
            // without a configuration event.
            if (blockingType == BlockingType.BLOCKING_FORCE_UPDATE || blockingType == BlockingType.BLOCKING_DOWNTIME ||
                    blockingType == BlockingType.BLOCKING_APP_SETUP || blockingType == BlockingType.BLOCKING_APP_SETUP_DEBUG_MANUAL) {
                getConfiguration()
            }
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        appTracker.trackEvent(event)
    }

    companion object {
        /**
         * Debug-only pause, in milliseconds, before the downtime check.
         */
        private const val DEBUG_DOWNTIME_WAIT_TIME = 5000L
    }
}

package com.dranelix.android.base.ui.activity.base

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.zlayer.core.livedata.State
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.android.base.utils.RemoteConfigUtils
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.configuration.ConfigurationManager
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.usecase.GetCountryUseCase
import com.dranelix.domain.country.usecase.SaveCountryAndLanguageUseCase
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.models.LanguageManagement
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.AnalyticsUserPropertiesAppSetting
import com.dranelix.persistence.settings.LanguageManagementSetting
import com.dranelix.persistence.settings.LanguageRolloutAppSetting
import com.dranelix.persistence.settings.RefreshEventSetting
import com.dranelix.persistence.settings.ResetLanguageCountryAppSetting
import com.dranelix.persistence.settings.SkipClearEventsCacheSetting
import com.dranelix.persistence.settings.SupportAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting
import com.obrario.configuration.pojo.LanguageRollout
import com.obrario.configuration.pojo.Support
import com.dranelix.persistence.database.room.entity.CountryEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Holds the country, language and update-prompt state for action-bar activities. Most values are
 * read from settings or managers on every access rather than cached here.
 */
@HiltViewModel
class BaseActionBarViewModel @Inject constructor(
        private val getCountryUseCase: GetCountryUseCase,
        private val saveCountryAndLanguageUseCase: SaveCountryAndLanguageUseCase,
        private val languageManager: LanguageManager,
        private val countryManager: CountryManager,
        private val localeManager: LocaleManager,
        private val configurationManager: ConfigurationManager,
        private val refreshEventSetting: RefreshEventSetting,
        private val skipClearEventsCacheSetting: SkipClearEventsCacheSetting,
        private val languageManagementSetting: LanguageManagementSetting,
        private val supportAppSetting: SupportAppSetting,
        private val languageRolloutAppSetting: LanguageRolloutAppSetting,
        private val userRedirectCountryAppSetting: UserRedirectCountryAppSetting,
        private val resetLanguageCountryAppSetting: ResetLanguageCountryAppSetting,
        private val analyticsUserPropertiesAppSetting: AnalyticsUserPropertiesAppSetting,
        private val appSessionStore: AppSessionStore,
        private val appTracker: TrackerFacade
) : ViewModel() {

    /**
     * Emits null when the country lookup fails, so collectors must treat null as the error case.
     */
    private val _currentCountry = FlowFactory.singleEvent<CountryEntity?>()
    private val _configuration = FlowFactory.singleEvent<State<*>>()
    private val _bagCountModified = FlowFactory.singleEvent<Int>()
    
    /**
     * Both tooltip flags only ever change from false to true and last only as long as this view
     * model.
     */
    var hasPLPTooltipResetBeenDisplayed: Boolean = false
        private set

    var hasPLPTooltipSortBeenDisplayed: Boolean = false
        private set
        
    val configuration: SharedFlow<State<*>>
        get() = _configuration

    val countryIso: String
        get() = countryManager.getCountryIso()

    val currentCountry: SharedFlow<CountryEntity?>
        get() = _currentCountry

    val bagCountModified: SharedFlow<Int>
        get() = _bagCountModified

    val languageCountry: String
        get() = languageManager.getLanguageCountryOrDefault()

    fun getLanguageDisplayName(languageIso: String): String = languageManager.getLanguageDisplayName(languageIso)

    /**
     * Falls back to an empty string when no language ISO is stored, so callers never see null.
     */
    val languageIso: String
        get() = languageManager.getLanguageIso() ?: ""

    val languageManagement: LanguageManagement
        get() {
            return languageManagementSetting.get()
        }

    val languageRollout: HashMap<String, LanguageRollout>?
        get() {
            return languageRolloutAppSetting.getValue()
        }

    val locale: Locale
        get() = localeManager.getLocale()

    val resetLanguageCountry: Boolean
        get() {
            return resetLanguageCountryAppSetting.get()
        }

    val skipClearEventsCache: Boolean
        get() {
            return skipClearEventsCacheSetting.get()
        }

    /**
     * Empty string means no redirect country has been saved.
     */
    val useRedirectCountryIso: String
        get() {
            return userRedirectCountryAppSetting.get() ?: ""
        }

    /**
     * The country ISO is read at call time, so the check follows the country current at that
     * moment.
     */
    fun isUpdateMandatory(support: Support?): Boolean {
        val countryIso = countryManager.getCountryIso()
        return supportAppSetting.isUpdateMandatory(support, countryIso)
    }

    fun isUpdateRecommended(support: Support?): Boolean {
        val countryIso = countryManager.getCountryIso()
        return supportAppSetting.isUpdateRecommended(support, countryIso)
    }

    /**
     * Dependencies are refreshed only when the save succeeds and reports true. An error result or
     * false leaves the session as it was.
     */
    fun saveCountryAndLanguage(activity: Activity, countryIso: String, languageIso: String?) {
        viewModelScope.launch {
            val result = saveCountryAndLanguageUseCase.invoke(countryIso, languageIso)
            if (result is UseCaseResult.SuccessResult && result.value) {
                appSessionStore.refreshDependencies(activity)
            }
        }
    }

    fun saveLanguageManagement(languageManagement: LanguageManagement) {
        languageManagementSetting.save(languageManagement)
    }

    fun saveRefreshEvent(shallNotifyCurrencyChange: Boolean) {
        refreshEventSetting.save(shallNotifyCurrencyChange)
    }

    fun saveResetLanguageCountry(resetLanguageCountry: Boolean) {
        resetLanguageCountryAppSetting.save(resetLanguageCountry)
    }

    fun saveSkipClearEventsCache(skipClearEventsCache: Boolean) {
        skipClearEventsCacheSetting.save(skipClearEventsCache)
    }

    fun saveUserProperties(currencyIso: String) {
        // Stored under the fixed key "site_currency".
        analyticsUserPropertiesAppSetting.save("site_currency", currencyIso)
    }

    fun trackEvent(event: AnalyticsEvent) {
        appTracker.trackEvent(event)
    }

    /**
     * Initialise runs before fetch, and Play Services availability is queried again for each call.
     */
    fun updateRemoteConfig() {
        RemoteConfigUtils.initialize( ApplicationUtils.isPlayServicesAvailable(), ApplicationUtils.isDebug())
        RemoteConfigUtils.fetchValues(ApplicationUtils.isPlayServicesAvailable())
    }

    /**
     * Uses the country ISO at launch time. Every outcome is emitted as either Loaded or Error.
     */
    fun getConfiguration() {
        viewModelScope.launch {
            when (val result = configurationManager.get(countryIso)) {
                is UseCaseResult.SuccessResult -> {
                    _configuration.emit(State.Loaded(result.value))
                }
                is UseCaseResult.ErrorResult -> {
                    _configuration.emit(State.Error(result.apiError))
                }
            }
        }
    }

    /**
     * Returns the Job so callers can wait for or cancel the lookup.
     */
    fun getCurrentCountry(): Job {
        return viewModelScope.launch {
            when (val result = getCountryUseCase.invoke()) {
                is UseCaseResult.SuccessResult -> {
                    _currentCountry.emit(result.value)
                }
                is UseCaseResult.ErrorResult -> _currentCountry.emit(null)
            }
        }
    }
    
    fun updateResetTooltip() {
        hasPLPTooltipResetBeenDisplayed = true
    }

    fun updateSortTooltip() {
        hasPLPTooltipSortBeenDisplayed = true
    }
    
}

/*
 * Loads the languages a country offers and saves the one the user picks, reporting each step as an
 * event on a shared flow. getLanguages emits Loading and then either OnLoaded or Error, and
 * remembers the current language ISO; submit later sends that ISO to analytics as the previous
 * option. Saving updates the language flags, drops designer and recent-product caches, refreshes
 * session dependencies, tracks the change and then emits OnLanguageSaved. A reconnect runs the
 * load again.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.languageDialog

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.analytics.models.language.ChangeLanguageParams
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.designer.domain.GetDesignersRepository
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.extensions.filterSupported
import com.dranelix.domain.country.repository.CountryRepository
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.database.room.entity.Language
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.LanguageManagementSetting
import com.dranelix.persistence.settings.LanguageRolloutAppSetting
import com.dranelix.persistence.settings.RecentProductsAppSetting
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LanguageDialogViewModel @Inject constructor(
    private val countryManager: CountryManager,
    private val languageManagementSetting: LanguageManagementSetting,
    private val languageManager: LanguageManager,
    private val countryRepository: CountryRepository,
    private val appTracker: TrackerFacade,
    private val languageRolloutAppSetting: LanguageRolloutAppSetting,
    private val recentProductsAppSetting: RecentProductsAppSetting,
    private val designerRepository: GetDesignersRepository,
    private val appSessionStore: AppSessionStore,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Only this class emits; observers get the read-only state view below.
     */
    private val _state: MutableSharedFlow<LanguageDialogEvents> = FlowFactory.singleEvent()

    /**
     * Stays empty until a load finds the current language in the country's list, so a submit
     * without a prior load reports an empty previous option.
     */
    private var previousSelectedLanguageIso: String = ""

    /**
     * May be null when the dialog was opened without a title; tracking then sends an empty string.
     */
    private val pageTitle = savedStateHandle.get<String>("PAGE_TITLE")

    /**
     * Evaluated on every access, so each load asks the country manager again.
     */
    private val countryIso: String
        get() = countryManager.getCountryIso()

    private val pageType: PageTypes
        get() = PageTypes.Account
    private val screenName: ScreenNames
        get() = ScreenNames.AccountChooseCountry
    val state: Flow<LanguageDialogEvents> get() = _state
    /**
     * Empty string when the language manager has no ISO, which then matches no language in
     * getLanguages.
     */
    fun getLanguageIso(): String = languageManager.getLanguageIso() ?: ""

    private fun changeLanguageEvent(language: Language) {
        val params =
            ChangeLanguageParams(
                previousOptionIso = previousSelectedLanguageIso,
                selectedOptionIso = language.iso
            )
        appTracker.trackEvent(
            AnalyticsEvent.ChangeLanguage(
                params,
                pageTitle ?: "",
                pageType.name,
                screenName.name
            )
        )
    }

    private fun clearDesignersCache() {
        // Launched on IO and not awaited, so submit goes on before the cache is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            designerRepository.clearCached()
        }
    }

    fun getLanguageDisplayName(languageIso: String): String {
        return languageManager.getLanguageDisplayNameInLanguage(languageIso)
    }

    fun getLanguages() {
        viewModelScope.launch {
            _state.emit(Loading)
            when (val result = countryRepository.getCountry(countryIso)) {
                is RepositoryResult.SuccessResult -> {
                    // A null list from the repository becomes empty and takes the error branch
                    // below.
                    val languages = result.value.languages?.filterSupported(languageRolloutAppSetting.value, countryIso) ?: emptyList()
                    if (languages.isNotEmpty()) {
                        // Matched case-insensitively; the stored value uses the casing from the
                        // country's list, and stays empty for a language the country no longer offers.
                        previousSelectedLanguageIso =
                            languages.firstOrNull { it.iso.equals(getLanguageIso(), true) }?.iso.orEmpty()
                        _state.emit(OnLoaded(languages))
                    } else {
                        // Shows the same message as a failed request, but this case is also
                        // reported as a non-fatal event.
                        _state.emit(Error(R.string.error_check_connection))
                        appTracker.trackEvent(
                            AnalyticsEvent.NonFatalEvent(
                                IllegalStateException("""Language dialog for "$countryIso" has no languages available""")
                            )
                        )
                    }
                }

                is RepositoryResult.ErrorResult -> {
                    // Repository failures are not tracked, unlike the empty-list case.
                    _state.emit(Error(R.string.error_check_connection))
                }
            }
        }
    }

    override fun reloadOnReconnect() {
        getLanguages()
    }

    fun submit(activity: Activity, language: Language) {
        viewModelScope.launch {
            // Steps run in order inside one coroutine. Analytics and OnLanguageSaved come only
            // after the session dependencies are refreshed for the activity.
            languageManager.saveNewLanguage(language)
            // Marks the app's language as chosen in the app and not taken from the device.
            languageManagementSetting.setIsAppLanguageChanged(true)
            languageManagementSetting.setIsDeviceLanguageChanged(false)
            clearDesignersCache()
            recentProductsAppSetting.drop()
            appSessionStore.refreshDependencies(activity)
            changeLanguageEvent(language)
            _state.emit(OnLanguageSaved)
        }
    }
}

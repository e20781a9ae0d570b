/*
 * Creates the country-change view model and resolves two of its inputs from settings when create
 * runs: the migration country list and the language ISO. The remaining dependencies, including the
 * tracker and the dependency refresher, are passed through unchanged.
 */
package com.dranelix.android.base.ui.fragment.changecountry.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.fragment.changecountry.domain.CombinedCountriesUseCase
import com.dranelix.android.base.ui.fragment.changecountry.domain.CountriesUseCase
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.DaggerDependencyRefresher
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.MigrationAppSetting

class ChangeCountryViewModelFactory @Inject constructor(
        private val networkLiveData: NetworkLiveData,
        private val combinedCountriesUseCase: CombinedCountriesUseCase,
        private val countriesUseCase: CountriesUseCase,
        private val migrationAppSetting: MigrationAppSetting,
        private val countryNewAppSetting: CountryNewAppSetting,
        private val languageNewAppSetting: LanguageNewAppSetting,
        private val appTracker: TrackerFacade,
        private val daggerDependencyRefresher: DaggerDependencyRefresher
) : ViewModelProvider.Factory {

    /**
     * Settings are read on each create call, not in the constructor, so a factory kept across
     * calls uses the stored values as they are at that moment. Three cases all end in the
     * device-language fallback: a null language, a null iso, and a blank iso such as " ". This
     * works because orEmpty turns null into "", which is blank.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Falls back to the supported device language when no language is stored
        val migrationLanguage = languageNewAppSetting.get()?.iso.orEmpty()
                .let { migrationLanguageIso -> if (migrationLanguageIso.isBlank()) AppUtils.getSupportedLanguageIso(ApplicationResourceUtils.appContext) else migrationLanguageIso }

        // If either the migration setting or its countries is null, the view model gets an empty
        // list. It therefore never receives null for this argument.
        return ChangeCountryViewModel(
                networkLiveData,
                combinedCountriesUseCase,
                countriesUseCase,
                migrationAppSetting.get()?.countries ?: emptyList(),
                countryNewAppSetting.get(),
                migrationLanguage,
                appTracker,
                daggerDependencyRefresher
        ) as T
    }
}

/*
 * Builds ChangeCountryLegacyViewModel for ViewModelProvider by passing the injected dependencies
 * through unchanged, except for the migration country list, which it reads from the stored
 * migration setting when the view model is created.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.core.database.manager.CountryManager
import com.dranelix.android.base.ui.fragment.changecountry.domain.CombinedCountriesUseCase
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.persistence.settings.MigrationAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.obrario.configuration.pojo.Migration

class ChangeCountryLegacyViewModelFactory @Inject constructor(
    private val networkLiveData: NetworkLiveData,
    private val migrationAppSetting: MigrationAppSetting,
    private val countryManager: CountryManager,
    private val combinedCountriesUseCase: CombinedCountriesUseCase,
    private val countryOldAppSetting: CountryOldAppSetting
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The country list is read once here, so the view model keeps the value from creation
        // time. The cast to Migration throws if the setting returns another type or null.
        return ChangeCountryLegacyViewModel(
            networkLiveData,
            (migrationAppSetting.get() as Migration).countries,
            countryManager,
            combinedCountriesUseCase,
            countryOldAppSetting
        ) as T
    }
}

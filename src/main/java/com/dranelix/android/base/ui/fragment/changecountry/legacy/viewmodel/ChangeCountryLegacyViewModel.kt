/*
 * Loads the countries for a legacy country-change screen and publishes them as a Resource of list
 * items through LiveData, alongside a one-shot navigation event. Each call to getCountries checks
 * whether a migration is ongoing and reads from one of two sources: the combined-countries use
 * case or the country table behind CountryManager. Both paths first post a loading state with
 * placeholders, then post success or error from a coroutine in viewModelScope. The current country
 * ISO and channel are read from CountryOldAppSetting on each request, not cached.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.core.database.manager.CountryManager
import com.dranelix.android.base.core.migration.MigrationHelper
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.changecountry.domain.CombinedCountriesUseCase
import com.dranelix.android.base.ui.fragment.changecountry.extensions.addUSAndUKAsTopCountries
import com.dranelix.android.base.ui.fragment.changecountry.extensions.getPlaceholders
import com.dranelix.android.base.ui.fragment.changecountry.extensions.toSortedCountryListItems
import com.dranelix.android.base.ui.fragment.changecountry.livedata.ChangeCountryLegacyNavigation
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.CountryLegacyListItem
import com.dranelix.android.base.ui.livedata.SingleLiveEvent
import com.dranelix.android.base.ui.livedata.countries.BaseCountryList
import com.dranelix.android.base.ui.livedata.countries.CombinedCountryList
import com.dranelix.android.base.ui.livedata.countries.LegacyCountryList
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.api.client.core.env.Channel
import com.dranelix.persistence.database.ormlite.pojo.CountryLegacy
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.obrario.configuration.pojo.MigrationCountry
import kotlinx.coroutines.launch

class ChangeCountryLegacyViewModel(
    networkLiveData: NetworkLiveData,
    private val migrationCountries: List<MigrationCountry>,
    private val countryManager: CountryManager,
    private val combinedCountriesUseCase: CombinedCountriesUseCase,
    private val countryOldAppSetting: CountryOldAppSetting
) : BaseViewModel() {

    override var isConnectedLiveData: NetworkLiveData = networkLiveData

    /**
     * Only the two private loaders write this; it holds loading, then success with a non-empty
     * list or error(null).
     */
    private val _state = MutableLiveData<Resource<List<CountryLegacyListItem>?>?>()
    private val _navigation = SingleLiveEvent<ChangeCountryLegacyNavigation>()

    /**
     * Loading starts at construction, so every constructor dependency must be usable here, and
     * state is already loading when the first observer subscribes.
     */
    init {
        getCountries()
    }

    fun getCountries() {
        // The migration check is made on every call, so a reload can switch source if the
        // migration state changed.
        if (isMigrationOngoing()) {
            getCountriesFromCombinedCountriesLiveData()
        } else {
            getLegacyCountriesFromDB()
        }
    }

    fun getCurrentCountryIso() = countryOldAppSetting.get().countryIso

    fun getNavigation(): LiveData<ChangeCountryLegacyNavigation> {
        return _navigation
    }

    fun getState(): LiveData<Resource<List<CountryLegacyListItem>?>?> {
        return _state
    }

    /**
     * Re-runs the same source choice as the first load rather than retrying only the failed path.
     */
    override fun reloadOnReconnect() {
        getCountries()
    }

    fun showConfirmation() {
        // ISO and channel come from two separate reads of the setting.
        _navigation.value = ChangeCountryLegacyNavigation.OpenConfirmationScreen(getCurrentCountryIso(), getCurrentChannel())
    }

    /**
     * A combined-list entry supplies only ISO and channel, so currencyIso is set to an empty
     * string instead of keeping the CountryLegacy default.
     */
    private fun addCountryLegacyObject(countryIso: String, channel: Channel) = CountryLegacy().apply {
        this.countryIso = countryIso
        this.channel = channel
        this.currencyIso = ""
    }

    private fun getCountriesFromCombinedCountriesLiveData() {
        // Posted synchronously so observers see loading before the coroutine finishes.
        _state.value = Resource.loading(getPlaceholders())
        viewModelScope.launch {
            val result = combinedCountriesUseCase.invoke()
            _state.value = setCombinedCountriesResult(result)
        }
    }

    private fun getCurrentChannel() = countryOldAppSetting.get().channel

    private fun getLegacyCountriesFromDB() {
        _state.value = Resource.loading(getPlaceholders())
        // viewModelScope runs on the main dispatcher by default, which the direct setValue calls
        // below depend on.
        viewModelScope.launch {
            val countries: List<CountryLegacy> = countryManager.countries
            // A null or empty table leads to error(null), never to success with an empty list.
            if (countries.isNotNullOrEmpty()) {
                _state.setValue(
                    Resource.success(
                        countries.toSortedCountryListItems().addUSAndUKAsTopCountries()
                    )
                )
            } else {
                _state.setValue(Resource.error(null))
            }
        }
    }

    private fun handleResponseData(responseData: CombinedCountryList<BaseCountryList>): List<CountryLegacyListItem> {
        // If the list is not a LegacyCountryList, the safe cast gives null and orEmpty turns it
        // into an empty list, which setCombinedCountriesResult then reports as an error.
        val baseList = (responseData.list as? LegacyCountryList)?.toCountryLegacyListItems()
        return (baseList.orEmpty())
            .toSortedCountryListItems()
            .addUSAndUKAsTopCountries()
    }

    private fun isMigrationOngoing() = MigrationHelper.isMigrationOngoing(migrationCountries)

    private fun setCombinedCountriesResult(result: UseCaseResult<CombinedCountryList<BaseCountryList>>): Resource<List<CountryLegacyListItem>?> {
        return if (result is UseCaseResult.SuccessResult) {
            val countryListItems = handleResponseData(result.value)
            // An empty result is an error here too, matching the database path.
            if (countryListItems.isNotEmpty()) Resource.success(countryListItems) else Resource.error(null)
        } else {
            Resource.error(null)
        }
    }

    private fun LegacyCountryList.toCountryLegacyListItems(): List<CountryLegacy> {
        // toMap leaves one entry per ISO key, so each country appears at most once before sorting.
        return this.countries.toMap().map { addCountryLegacyObject(it.key, it.value) }
    }
}

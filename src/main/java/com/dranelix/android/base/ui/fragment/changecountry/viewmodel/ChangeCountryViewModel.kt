/*
 * Fetches countries through CountriesUseCase and publishes them as a state that moves from loading
 * to success or error. It also publishes one navigation event for each confirmation request. The
 * load runs on creation and again on reconnect. Each country's name comes from the entity's map
 * for the device language, with the platform's country name as the fallback. After a successful
 * change the app restarts.
 */
package com.dranelix.android.base.ui.fragment.changecountry.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.changecountry.domain.CountriesUseCase
import com.dranelix.android.base.ui.fragment.changecountry.model.ChangeCountrySelection
import com.dranelix.android.base.ui.fragment.changecountry.model.CountryListItem
import com.dranelix.android.base.ui.fragment.changecountry.model.OpenConfirmationScreen
import com.dranelix.android.base.ui.livedata.SingleLiveEvent
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.country.CountryManager
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.settings.BagCountAppSetting
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Loads the countries the shop serves, sorted by name and indexed by first letter, and asks for
 * the confirmation of the one picked. The bag preview is offered only when the bag holds items.
 */
@HiltViewModel
class ChangeCountryViewModel @Inject constructor(
    private val countriesUseCase: CountriesUseCase,
    val countryManager: CountryManager,
    private val bagCountAppSetting: BagCountAppSetting
) : BaseViewModel() {

    /**
     * Only this class writes _state; observers read the state view. An error result carries no
     * list, so the list type is nullable.
     */
    private val _state = MutableLiveData<Resource<List<CountryListItem>?>>()
    val state: LiveData<Resource<List<CountryListItem>?>> get() = _state
    /**
     * Confirmation requests go through their own event holder, separate from the list state.
     */
    private val _navigation = SingleLiveEvent<OpenConfirmationScreen>()
    val navigation: LiveData<OpenConfirmationScreen> get() = _navigation

    init {
        getCountries()
    }

    /**
     * Loading is set before the coroutine starts, so observers see it even when the use case
     * returns at once. Two overlapping calls start two loads, and whichever finishes last sets the
     * state.
     */
    fun getCountries() {
        _state.value = Resource.loading()
        viewModelScope.launch {
            // Any ErrorResult becomes an error with null data. The details of the error are not
            // passed on.
            _state.value = when (val result = countriesUseCase()) {
                is UseCaseResult.SuccessResult -> Resource.success(result.value.toCountryListItems())
                is UseCaseResult.ErrorResult<*> -> Resource.error(null)
            }
        }
    }

    override fun reloadOnReconnect() {
        getCountries()
    }

    /**
     * The bag count is read at the moment of the pick. A count of 3 gives shouldDisplayBagPreview
     * true, and 0 gives false.
     */
    fun showConfirmation(selection: ChangeCountrySelection) {
        _navigation.value = OpenConfirmationScreen(
            displayName = selection.displayName,
            countryIso = selection.countryIso,
            shouldDisplayBagPreview = bagCountAppSetting.get() > 0,
            languageIso = selection.languageIso
        )
    }

    /**
     * The new country is saved by the confirmation dialog; the app restarts so every screen loads
     * in it.
     */
    fun onChangeCountrySuccess(activity: Activity, pageName: String, countryIso: String) {
        ApplicationUtils.restartApp(activity, countryChanged = true)
    }

    /**
     * The device language, such as "de", picks the entity's name. When there is no entry,
     * Locale("", iso).displayCountry gives the platform name in the default locale. The index is
     * the first character in upper case, or empty for an empty name. Sorting uses plain String
     * order, so a name such as "Österreich" comes after "Zypern".
     */
    private fun List<CountryEntity>.toCountryListItems(): List<CountryListItem> {
        val language = Locale.getDefault().language
        return map { country ->
            val name = country.countryNames[language] ?: Locale("", country.countryIso).displayCountry
            CountryListItem(
                index = name.take(1).uppercase(),
                displayName = name,
                countryIso = country.countryIso,
                languages = country.languages.orEmpty()
            )
        }.sortedBy { it.displayName }
    }
}

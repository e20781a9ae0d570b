/*
 * Backs a dialog that looks up a country by code and, once the user confirms it, saves that
 * country's ISO code through the use case. loadCountry emits Loading and then either LoadCountry
 * or Error onto the shared event flow. onChangeCountry refreshes session dependencies with the
 * given activity when the save returns true, and emits OnChangeCountry when it returns false.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.changeCountryToOrderReturn

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.repository.CountryRepository
import com.dranelix.domain.country.usecase.SaveCountryAndLanguageUseCase
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.session.AppSessionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeCountryToOrderReturnViewModel @Inject constructor(
    private val countryRepository: CountryRepository,
    private val saveCountryAndLanguageUseCase: SaveCountryAndLanguageUseCase,
    private val appSessionStore: AppSessionStore
) : BaseViewModel() {

    private val _state = FlowFactory.singleEvent<ChangeCountryToOrderReturnEvents>()
    val state: Flow<ChangeCountryToOrderReturnEvents> = _state

    /**
     * Nothing is refetched on reconnect, so country data arrives only through an explicit
     * loadCountry call.
     */
    override fun reloadOnReconnect() = Unit

    /**
     * With a null code, Loading is emitted and nothing follows it, so a collector never receives
     * LoadCountry or Error.
     */
    fun loadCountry(countryCode: String?) {
        viewModelScope.launch {
            _state.emit(Loading)
            countryCode?.let {
                when (val result = countryRepository.getCountry(it)) {
                    is RepositoryResult.SuccessResult -> _state.emit(LoadCountry(result.value))
                    is RepositoryResult.ErrorResult -> _state.emit(Error)
                }
            }
        }
    }

    @Suppress("IgnoredReturnValue")
    fun onChangeCountry(activity: Activity, selectedCountry: CountryEntity) {
        viewModelScope.launch {
            when (val result = saveCountryAndLanguageUseCase.invoke(selectedCountry.countryIso)) {
                is UseCaseResult.SuccessResult -> {
                    result.value.let {
                        // True leads only to refreshDependencies with no event emitted, while
                        // false is the only path that emits OnChangeCountry.
                        if (it) {
                            appSessionStore.refreshDependencies(activity)
                        } else {
                            _state.emit(OnChangeCountry)
                        }
                    }
                }
                is UseCaseResult.ErrorResult -> {
                    // Errors are ignored here
                }
            }
        }
    }

}

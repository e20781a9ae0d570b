/*
 * Runs the legacy country change for the selected item and reports its state through
 * changeCountry: loading, then success or error. Every successful run also fires remoteConfig. If
 * the use case flags a logged-in error and an account setting exists, the result is held back and
 * a re-login is started instead. The UI must then call loginSuccess, which publishes the held
 * result, or loginFailed.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.changecountry.legacy.domain.ChangeCountryLegacyUseCase
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.ChangeCountryResult
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.CountryLegacyListItem
import com.dranelix.android.base.ui.livedata.SingleLiveEvent
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.reactive.ui.legacy.ReLoginOldReactiveUi
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.api.client.core.env.Channel
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import kotlinx.coroutines.launch

class ChangeCountryLegacyConfirmationViewModel(private val changeCountryLegacyUseCase: ChangeCountryLegacyUseCase,
                                               val selectedCountry: CountryLegacyListItem?,
                                               private val previousChannel: Channel?,
                                               private val previousCountryIso: String,
                                               private val accountAppSetting: AccountAppSetting,
                                               private val reLoginOldReactiveUi: ReLoginOldReactiveUi): ViewModel() {

    /**
     * One-shot event, set to true on each successful use case result before the re-login decision
     * is made.
     */
    val remoteConfig = SingleLiveEvent<Boolean>()
    private val _changeCountry = MutableLiveData<Resource<ChangeCountryResult>>()
    val changeCountry: LiveData<Resource<ChangeCountryResult>>
        get() = _changeCountry

    /**
     * Holds the result while a re-login runs. Only loginSuccess publishes and clears it.
     */
    private var reLoginChangeCountryResult: ChangeCountryResult? = null

    private fun getCountryDisplayName(item: CountryLegacyListItem): String {
        return CountryUtils.getCountryDisplayName(
            item.countryIso,
            LanguageUtils.getInstance().languageIso.orEmpty())
    }

    /**
     * The new ISO comes from the first value of the use case pair. The previous ISO comes from the
     * constructor, not from the use case.
     */
    private fun setToChangeCountryResult(result: UseCaseResult.SuccessResult<Pair<String, Boolean>>) = ChangeCountryResult(
        newCountryIso = result.value.first,
        previousCountryIso = previousCountryIso
    )

    fun changeCountry() {
        // If either input is null, the method returns before posting loading, so observers see no
        // state change at all.
        selectedCountry ?: return
        previousChannel ?: return

        _changeCountry.value = Resource.loading()

        viewModelScope.launch {
            // Any result other than SuccessResult becomes an error that carries the selected
            // country's display name.
            when (val result = changeCountryLegacyUseCase(selectedCountry, previousChannel)) {
                is UseCaseResult.SuccessResult -> {
                    remoteConfig.value = true
                    val onLoggedInError = result.value.second
                    // Example: the account setting exists and the flag is true, so the success is
                    // parked and a re-login is triggered. If no account setting exists, success is
                    // posted directly even when the flag is true.
                    if (accountAppSetting.exists() && onLoggedInError) {
                        reLoginChangeCountryResult = setToChangeCountryResult(result)
                        reLoginOldReactiveUi.react<androidx.fragment.app.Fragment>()
                    } else {
                        _changeCountry.value = Resource.success(setToChangeCountryResult(result))
                    }
                }
                else -> _changeCountry.value =
                    Resource.error(ApiNewException(getCountryDisplayName(selectedCountry)))
            }
        }
    }

    /**
     * Drops the stored account setting. The parked result stays in place, and changeCountry keeps
     * showing loading.
     */
    fun loginFailed() {
        accountAppSetting.drop()
    }
    fun loginSuccess() {
        // Does nothing when no result is parked. Clearing the field afterwards means a second call
        // does not post the success again.
        reLoginChangeCountryResult?.let {
            _changeCountry.value = Resource.success(it)
            reLoginChangeCountryResult = null
        }
    }
}

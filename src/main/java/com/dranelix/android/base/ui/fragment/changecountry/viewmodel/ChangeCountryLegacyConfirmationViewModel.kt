/*
 * Drives the confirmation step of a legacy country change. changeCountry calls the use case in
 * viewModelScope and publishes loading, success or error through the changeCountry LiveData. When
 * the use case succeeds, an account setting exists and the pair's flag asks for logout, the result
 * is held back and a re-login UI is triggered. The screen must then call loginSuccess to release
 * it, or loginFailed to drop the account. The remaining methods send analytics events for the
 * selected country.
 */
package com.dranelix.android.base.ui.fragment.changecountry.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.changecountry.domain.ChangeCountryLegacyUseCase
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.ChangeCountryResult
import com.dranelix.android.base.ui.fragment.changecountry.model.CountryLegacyListItem
import com.dranelix.android.base.ui.livedata.SingleLiveEvent
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.reactive.ui.legacy.ReLoginOldReactiveUi
import com.dranelix.android.base.utils.AnalyticsUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.api.client.core.env.Channel
import com.dranelix.core.errors.ApiNewException
import com.dranelix.objects.Attributes
import com.dranelix.persistence.settings.legacy.AccountAppSetting

import kotlinx.coroutines.launch

class ChangeCountryLegacyConfirmationViewModel(
        private val changeCountryLegacyUseCase: ChangeCountryLegacyUseCase,
        private val analyticsUtils: AnalyticsUtils,
        private val selectedCountry: CountryLegacyListItem?,
        private val previousChannel: Channel?,
        private val previousCountryIso: String,
        private val accountAppSetting: AccountAppSetting,
        private val reLoginOldReactiveUi: ReLoginOldReactiveUi
) : ViewModel() {

    /**
     * Holds a successful result while re-login is pending. It is delivered and cleared by
     * loginSuccess.
     */
    private var reLoginChangeCountryResult: ChangeCountryResult? = null
    /**
     * Fires true on every successful use case result, whether or not re-login follows.
     */
    val remoteConfig = SingleLiveEvent<Boolean>()
    private val _changeCountry = MutableLiveData<Resource<ChangeCountryResult>>()
    val changeCountry: LiveData<Resource<ChangeCountryResult>> = _changeCountry

    private fun getCountryDisplayName(item: CountryLegacyListItem): String {
        return CountryUtils.getCountryDisplayName(
                item.countryIso,
                LanguageUtils.getInstance().languageIso ?: ""
        )
    }

    /**
     * Only the country name from the pair is used, and previousCountryIso is filled with the ISO
     * from before the change.
     */
    private fun setToChangeCountryResult(result: UseCaseResult.SuccessResult<Pair<String, Boolean>>) : ChangeCountryResult {
        return ChangeCountryResult(
                newCountryIso = result.value.first,
                previousCountryIso = previousCountryIso
        )
    }

    fun changeCountry() {
        // If either injected value is null, nothing runs and no loading state is posted.
        if (selectedCountry != null && previousChannel != null) {
            _changeCountry.value = Resource.loading()
            viewModelScope.launch {
                val result = changeCountryLegacyUseCase.invoke(selectedCountry, previousChannel)
                when (result) {
                    is UseCaseResult.SuccessResult -> {
                        remoteConfig.value = true
                        // On this branch changeCountry stays in the loading state until
                        // loginSuccess delivers the held result.
                        if (accountAppSetting.exists() && result.value.second ) { //second pair item is shouldLogout
                            reLoginChangeCountryResult = setToChangeCountryResult(result)
                            reLoginOldReactiveUi.react<androidx.fragment.app.Fragment>()
                        } else {
                            _changeCountry.value = Resource.success(setToChangeCountryResult(result))
                        }
                    }
                    else -> _changeCountry.value = Resource.error(ApiNewException(getCountryDisplayName(selectedCountry)))
                }
            }
        }
    }

    fun getAnalyticsUtils() = analyticsUtils

    fun getSelectedCountry() = selectedCountry

    private fun trackCeddlErrorChangingCountry(errorDetails: String) {
        val attributes = Attributes()
        attributes.errorDetails = errorDetails
        analyticsUtils.trackCeddlEvent(this, "error - change country fail", "error", "app settings", "user experienced error", attributes)
    }

    /**
     * Does nothing when no re-login result is pending. Clearing the field after posting means a
     * second call cannot deliver the same result twice.
     */
    fun loginSuccess() {
        reLoginChangeCountryResult?.let {
            _changeCountry.value = Resource.success(it)
            reLoginChangeCountryResult = null
        }
    }

    fun loginFailed() {
        // Only the account setting is dropped here. reLoginChangeCountryResult is kept, so
        // changeCountry remains in the loading state unless loginSuccess is called later.
        accountAppSetting.drop()
    }

    //------------------------------
    /********* Analytics **********/
    //------------------------------
    fun trackErrorResult(error: String) {
        // Falls back to an empty ISO when no country was selected.
        val countryIso = selectedCountry?.countryIso.orEmpty()
        // Each error is reported twice: as a CEDDL event carrying the error details, then as a
        // plain event labelled with the selected country's ISO.
        trackCeddlErrorChangingCountry(error)
        analyticsUtils.trackEvent(
                this,
                "Country change - error",
                "Country selected",
                countryIso
        )
    }

    fun trackEvent(action: String) {
        analyticsUtils.trackEvent(this, action)
    }
}

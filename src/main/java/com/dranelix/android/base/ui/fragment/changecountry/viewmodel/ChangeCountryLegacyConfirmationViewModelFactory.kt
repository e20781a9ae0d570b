/*
 * Lets a ViewModelProvider build the legacy confirmation view model from constructor-injected
 * values. The qualifier annotations tell the injector which binding supplies the selected country,
 * the previous channel and the previous country ISO. Each create call builds a new view model
 * instance that shares these injected objects.
 */
package com.dranelix.android.base.ui.fragment.changecountry.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dranelix.android.base.ui.fragment.changecountry.domain.ChangeCountryLegacyUseCase
import com.dranelix.android.base.ui.fragment.changecountry.injection.ForPreviousChannel
import com.dranelix.android.base.ui.fragment.changecountry.injection.ForPreviousCountryIso
import com.dranelix.android.base.ui.fragment.changecountry.injection.ForSelectedCountry
import com.dranelix.android.base.ui.fragment.changecountry.model.CountryLegacyListItem
import com.dranelix.android.base.ui.reactive.ui.legacy.ReLoginOldReactiveUi
import com.dranelix.android.base.utils.AnalyticsUtils
import com.dranelix.api.client.core.env.Channel
import com.dranelix.persistence.settings.legacy.AccountAppSetting

class ChangeCountryLegacyConfirmationViewModelFactory @Inject constructor(
        private val changeCountryLegacyUseCase: ChangeCountryLegacyUseCase,
        private val analyticsUtils: AnalyticsUtils,
        @ForSelectedCountry private val selectedCountry: CountryLegacyListItem?,
        @ForPreviousChannel private val previousChannel: Channel?,
        @ForPreviousCountryIso private val previousCountryIso: String,
        private val accountAppSetting: AccountAppSetting,
        private val reLoginOldReactiveUi: ReLoginOldReactiveUi
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and the result is always the confirmation view model cast to T.
     * Because T is erased, a request for another class does not fail inside create; it fails with
     * a ClassCastException where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChangeCountryLegacyConfirmationViewModel(
                changeCountryLegacyUseCase,
                analyticsUtils,
                selectedCountry,
                previousChannel,
                previousCountryIso,
                accountAppSetting,
                reLoginOldReactiveUi
        ) as T
    }
}

/*
 * Builds ChangeCountryLegacyConfirmationViewModel from injected dependencies. Qualifier
 * annotations pick out which bound values serve as the selected country, the previous channel and
 * the previous country ISO. The factory keeps these values and passes each one unchanged into
 * every view model it creates.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.fragment.changecountry.legacy.domain.ChangeCountryLegacyUseCase
import com.dranelix.android.base.ui.fragment.changecountry.injection.ForPreviousChannel
import com.dranelix.android.base.ui.fragment.changecountry.injection.ForPreviousCountryIso
import com.dranelix.android.base.ui.fragment.changecountry.injection.ForSelectedCountry
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.CountryLegacyListItem
import com.dranelix.android.base.ui.reactive.ui.legacy.ReLoginOldReactiveUi
import com.dranelix.api.client.core.env.Channel
import com.dranelix.persistence.settings.legacy.AccountAppSetting

/**
 * The selected country and the previous channel may be null. They are forwarded as they are, and
 * the view model's changeCountry then returns without doing anything.
 */
class ChangeCountryLegacyConfirmationViewModelFactory @Inject constructor(private val changeCountryLegacyUseCase: ChangeCountryLegacyUseCase,
                                                      @ForSelectedCountry private val selectedCountry: CountryLegacyListItem?,
                                                      @ForPreviousChannel private val previousChannel: Channel?,
                                                      @ForPreviousCountryIso private val previousCountryIso: String,
                                                      private val accountAppSetting: AccountAppSetting,
                                                      private val reLoginOldReactiveUi: ReLoginOldReactiveUi): ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds the confirmation view model, so this factory must only
     * be used to obtain that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T cannot be checked at runtime because of type erasure, so a mismatched
        // request would fail later, at the caller's own use of the result.
        @Suppress("UNCHECKED_CAST")
        return ChangeCountryLegacyConfirmationViewModel(
            changeCountryLegacyUseCase = changeCountryLegacyUseCase,
            selectedCountry = selectedCountry,
            previousChannel = previousChannel,
            previousCountryIso = previousCountryIso,
            accountAppSetting = accountAppSetting,
            reLoginOldReactiveUi = reLoginOldReactiveUi
        ) as T
    }
}

/*
 * Builds the confirmation view model for a country change from injected values. The display name,
 * target country ISO and bag-preview flag arrive through qualified injection. The current country
 * and the bag count are read from their settings each time create runs. Both redirect settings are
 * handed over as setting objects rather than as values.
 */
package com.dranelix.android.base.ui.fragment.changecountry.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.fragment.changecountry.domain.BagPreviewUseCase
import com.dranelix.android.base.ui.fragment.changecountry.injection.ForCountryIso
import com.dranelix.android.base.ui.fragment.changecountry.injection.ForDisplayName
import com.dranelix.android.base.ui.fragment.changecountry.injection.ForShouldDisplayBagPreview
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.persistence.settings.BagCountAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryPdpAppSetting

/**
 * The qualifiers tell the two injected Strings and the Boolean apart. Changing a qualifier would
 * feed a different value into the same constructor slot without any compile error.
 */
class ChangeCountryConfirmationViewModelFactory @Inject constructor(
        private val networkLiveData: NetworkLiveData,
        private val bagPreviewUseCase: BagPreviewUseCase,
        @ForDisplayName private val displayName: String,
        @ForCountryIso private val newCountryIso: String,
        @ForShouldDisplayBagPreview private val shouldDisplayBagPreview: Boolean,
        private val countryNewAppSetting: CountryNewAppSetting,
        private val bagCountAppSetting: BagCountAppSetting,
        private val userRedirectCountryAppSetting: UserRedirectCountryAppSetting,
        private val userRedirectCountryPdpAppSetting: UserRedirectCountryPdpAppSetting
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so every request gets this view model. Because the cast is
        // unchecked, a mismatched T only fails where the result is used. Arguments are positional:
        // newCountryIso comes before the stored current country, and the preview flag comes before
        // the stored bag count.
        return ChangeCountryConfirmationViewModel(
                networkLiveData,
                bagPreviewUseCase,
                displayName,
                newCountryIso,
                countryNewAppSetting.get(),
                shouldDisplayBagPreview,
                bagCountAppSetting.get(),
                userRedirectCountryAppSetting,
                userRedirectCountryPdpAppSetting,
                CountryUtils.getInstance()
        ) as T
    }
}

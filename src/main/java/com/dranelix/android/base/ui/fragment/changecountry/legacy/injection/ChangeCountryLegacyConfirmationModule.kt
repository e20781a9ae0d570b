/*
 * Builds the confirmation dialog's dependencies from its argument bundle and routes re-login
 * results back to the dialog, all under the PerFragment scope. Each argument provider calls
 * requireArguments, which throws if the dialog was created without arguments.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.injection

import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.changecountry.injection.ForPreviousChannel
import com.dranelix.android.base.ui.fragment.changecountry.injection.ForPreviousCountryIso
import com.dranelix.android.base.ui.fragment.changecountry.injection.ForSelectedCountry
import com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment.ChangeCountryLegacyConfirmationDialogFragment
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.CountryLegacyListItem
import com.dranelix.android.base.ui.reactive.ui.legacy.ReLoginOldReactiveUi
import com.dranelix.android.base.zlayer.core.injection.PerFragment
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.exception.ApiException

import dagger.Module
import dagger.Provides

@Module
class ChangeCountryLegacyConfirmationModule(private val fragment: ChangeCountryLegacyConfirmationDialogFragment) {

    @ForPreviousChannel
    @Provides
    @PerFragment
    fun providePreviousChannel(): Channel? {
        // The safe cast yields null when PREVIOUS_CHANNEL is absent or holds a value that is not a
        // Channel.
        return fragment.requireArguments().getSerializable("PREVIOUS_CHANNEL") as? Channel
    }

    @ForPreviousCountryIso
    @Provides
    @PerFragment
    fun providePreviousCountryIso(): String {
        // A missing PREVIOUS_COUNTRY_ISO becomes an empty string, so injected consumers never see
        // null.
        return fragment.requireArguments().getString("PREVIOUS_COUNTRY_ISO").orEmpty()
    }

    @Provides
    @PerFragment
    @JvmName("provideReLoginReactiveUI\$feature_base_napRelease")
    internal fun provideReLoginReactiveUI(): ReLoginOldReactiveUi {
        // Success and error results of the re-login flow go straight to the dialog, and the
        // ApiException itself is discarded.
        return ReLoginOldReactiveUi(fragment, object : BaseDialogFragment.OnResultOldListener {
            override fun onSuccess() {
                fragment.loginSuccess()
            }

            override fun onError(e: ApiException) {
                fragment.loginFailed()
            }
        })
    }

    @ForSelectedCountry
    @Provides
    @PerFragment
    fun provideSelectedCountry(): CountryLegacyListItem? {
        // This is null when SELECTED_COUNTRY is absent, and the plain cast throws
        // ClassCastException if another Parcelable type is stored there.
        return fragment.requireArguments().getParcelable("SELECTED_COUNTRY") as CountryLegacyListItem?
    }
}

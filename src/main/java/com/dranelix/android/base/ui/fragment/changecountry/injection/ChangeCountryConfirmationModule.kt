/*
 * Supplies values from the confirmation dialog fragment's arguments bundle to the dialog's
 * injection graph, each under its own qualifier. The fragment must have arguments set before any
 * provider runs, because requireArguments throws when there are none.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryConfirmationDialogFragment
import dagger.Module
import dagger.Provides

@Module
class ChangeCountryConfirmationModule(
        private val fragment: ChangeCountryConfirmationDialogFragment
) {

    @Provides
    @ForCountryIso
    @JvmName("provideCountryIso\$feature_base_napRelease")
    internal fun provideCountryIso(): String {
        // Falls back to the default ISO string resource when the key is absent.
        return fragment.requireArguments().getString(
                "NEW_COUNTRY_ISO", fragment.getString(R.string.default_country_iso)
        )
    }

    @Provides
    @ForDisplayName
    @JvmName("provideDisplayName\$feature_base_napRelease")
    internal fun provideDisplayName(): String {
        // An absent key gives an empty string.
        return fragment.requireArguments().getString(
                "COUNTRY_DISPLAY_NAME", ""
        )
    }

    @Provides
    @ForShouldDisplayBagPreview
    @JvmName("provideShouldDisplayBagPreview\$feature_base_napRelease")
    internal fun provideShouldDisplayBagPreview(): Boolean {
        // An absent key gives false, so no bag preview is shown.
        return fragment.requireArguments().getBoolean(
                "DISPLAY_BAG_PREVIEW", false
        )
    }

}

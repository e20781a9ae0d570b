/*
 * Supplies the legacy change-country fragment's dependencies under the PerFragment scope, so each
 * subcomponent built with this module keeps one adapter and one analytics reference.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection

import com.dranelix.android.base.ui.fragment.changecountry.adapter.ChangeCountryLegacyAdapter
import com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment.ChangeCountryLegacyFragment
import com.dranelix.android.base.utils.AnalyticsUtils
import com.dranelix.android.base.zlayer.core.injection.PerFragment
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting

import dagger.Module
import dagger.Provides

@Module
class ChangeCountryLegacyModule(private val fragment: ChangeCountryLegacyFragment) {

    @Provides
    @PerFragment
    @JvmName("provideChangeCountryLegacyAdapter\$feature_base_napRelease")
    internal fun provideChangeCountryLegacyAdapter(languageOldAppSetting: LanguageOldAppSetting,
                                                   countryOldAppSetting: CountryOldAppSetting): ChangeCountryLegacyAdapter {
        // The adapter gets the stored language ISO and country ISO as they are read at creation,
        // so later changes to either setting do not reach an adapter that was already provided.
        return ChangeCountryLegacyAdapter(languageOldAppSetting.get().iso, countryOldAppSetting.get().countryIso)
    }

    @Provides
    @PerFragment
    @JvmName("provideAnalyticsUtils\$feature_base_napRelease")
    internal fun provideAnalyticsUtils(): AnalyticsUtils {
        // Scoping caches whatever getInstance returns for the lifetime of this subcomponent.
        return AnalyticsUtils.getInstance()
    }
}

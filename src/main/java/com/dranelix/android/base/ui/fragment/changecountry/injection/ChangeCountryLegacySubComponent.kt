/*
 * Dagger subcomponent that builds ChangeCountryLegacyModule under the PerFragment scope and
 * injects its bindings into the legacy change-country fragment.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection

import com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment.ChangeCountryLegacyFragment
import com.dranelix.android.base.zlayer.core.injection.PerFragment

import dagger.Subcomponent

@Subcomponent(modules = [ChangeCountryLegacyModule::class])
@PerFragment
interface ChangeCountryLegacySubComponent {

    fun inject(target: ChangeCountryLegacyFragment?)
}

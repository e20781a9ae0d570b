/*
 * Dagger subcomponent that scopes ChangeCountryLegacyConfirmationModule to one confirmation dialog
 * and injects the qualified arguments and the re-login UI into it.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.injection

import com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment.ChangeCountryLegacyConfirmationDialogFragment
import com.dranelix.android.base.zlayer.core.injection.PerFragment

import dagger.Subcomponent

@Subcomponent(modules = [ChangeCountryLegacyConfirmationModule::class])
@PerFragment
interface ChangeCountryLegacyConfirmationSubComponent {

    fun inject(target: ChangeCountryLegacyConfirmationDialogFragment?)
}

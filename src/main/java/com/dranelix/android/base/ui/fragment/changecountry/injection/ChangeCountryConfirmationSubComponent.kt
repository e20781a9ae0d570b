/*
 * Dagger subcomponent that uses the bindings of ChangeCountryConfirmationModule to fill the
 * injected members of a ChangeCountryConfirmationDialogFragment.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection

import com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryConfirmationDialogFragment

import dagger.Subcomponent

@Subcomponent(modules = [ChangeCountryConfirmationModule::class])
interface ChangeCountryConfirmationSubComponent {

    fun inject(fragment: ChangeCountryConfirmationDialogFragment)
}

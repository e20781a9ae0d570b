package com.dranelix.android.base.ui.fragment.changecountry.injection

import com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryLegacyConfirmationDialogFragment
import com.dranelix.android.base.zlayer.core.injection.PerFragment

import dagger.Subcomponent

@Subcomponent(modules = [ChangeCountryLegacyConfirmationModule::class])
@PerFragment
interface ChangeCountryLegacyConfirmationSubComponent {

    fun inject(target: ChangeCountryLegacyConfirmationDialogFragment?)
}

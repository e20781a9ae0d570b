/*
 * Dagger subcomponent, scoped per fragment, that builds BagModule's bindings and fills
 * BagFragment's injected fields.
 */
package com.dranelix.android.base.zlayer.features.bag.injection

import com.dranelix.android.base.zlayer.core.injection.PerFragment
import com.dranelix.android.base.zlayer.features.bag.view.BagFragment
import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [BagModule::class])
interface BagSubComponent {
    fun inject(fragment: BagFragment)
}

/*
 * This is a fragment-scoped child graph that installs CategoriesLegacyModule, so its @PerFragment
 * bindings live as long as the component does.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.injection

import com.dranelix.android.base.zlayer.core.injection.PerFragment
import com.dranelix.android.base.zlayer.features.categories.legacy.view.CategoriesLegacyFragment
import dagger.Subcomponent

@Subcomponent(modules = [CategoriesLegacyModule::class])
@PerFragment
interface CategoriesLegacySubComponent {
    fun inject(target: CategoriesLegacyFragment)
}

package com.dranelix.android.base.zlayer.features.categories.list.injection

import com.dranelix.android.base.zlayer.core.injection.PerFragment
import com.dranelix.android.base.zlayer.features.categories.list.view.CategoriesListFragment
import dagger.Subcomponent

@Subcomponent(modules = [CategoriesListModule::class])
@PerFragment
interface CategoriesListSubComponent {
    fun inject(target: CategoriesListFragment)
}

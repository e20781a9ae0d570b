/*
 * This is a fragment-scoped graph over CategoriesListModule. Besides injecting the fragment, it
 * exposes the view model factory, which the fragment passes to init instead of taking it as an
 * injected field.
 */
package com.dranelix.android.base.zlayer.features.categories.list.injection

import com.dranelix.android.base.zlayer.core.injection.PerFragment
import com.dranelix.android.base.zlayer.features.categories.list.view.CategoriesListFragment
import com.dranelix.android.base.zlayer.features.categories.list.viewmodel.CategoriesListViewModelFactory
import dagger.Subcomponent

@Subcomponent(modules = [CategoriesListModule::class])
@PerFragment
interface CategoriesListSubComponent {
    fun inject(target: CategoriesListFragment)

    /** The factory for the list's view model, built from this component's bindings. */
    fun categoriesListViewModelFactory(): CategoriesListViewModelFactory
}

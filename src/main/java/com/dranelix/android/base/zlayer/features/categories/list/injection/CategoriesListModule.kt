/*
 * This module gives the categories list graph two @PerFragment bindings: the fragment as the
 * adapter's click callback, and the fragment's context. The adapter is built from its injected
 * constructor, using that callback.
 */
package com.dranelix.android.base.zlayer.features.categories.list.injection

import android.content.Context
import com.dranelix.android.base.zlayer.core.injection.PerFragment
import com.dranelix.android.base.zlayer.features.categories.list.view.CategoriesListFragment
import com.dranelix.android.base.zlayer.features.categories.list.view.list.CategoriesListAdapter
import dagger.Module
import dagger.Provides

@Module
class CategoriesListModule(private val fragment: CategoriesListFragment) {

    @Provides
    @PerFragment
    fun provideCategoriesAdapterCallback(): CategoriesListAdapter.Callback = fragment

    @Provides
    @PerFragment
    @JvmName("provideContext\$feature_base_napRelease")
    internal fun provideContext(): Context = fragment.requireContext()
}

/*
 * Built with the fragment, this module gives the fragment's graph three bindings under
 * @PerFragment scope: the adapter interface bound to its implementation, the fragment as that
 * adapter's callback, and the fragment's context.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.injection

import android.content.Context
import com.dranelix.android.base.zlayer.core.injection.PerFragment
import com.dranelix.android.base.zlayer.features.categories.legacy.view.CategoriesLegacyFragment
import com.dranelix.android.base.zlayer.features.categories.legacy.view.list.CategoriesLegacyRecyclerAdapter
import com.dranelix.android.base.zlayer.features.categories.legacy.view.list.CategoriesLegacyRecyclerAdapterImpl
import dagger.Module
import dagger.Provides

@Module
class CategoriesLegacyModule(private val fragment: CategoriesLegacyFragment) {

    /**
     * Dagger must build the Impl itself here. The scope means one adapter is shared within the
     * component.
     */
    @Provides
    @PerFragment
    @JvmName("provideCategoriesRecyclerAdapter\$feature_base_napRelease")
    internal fun provideCategoriesRecyclerAdapter(adapter: CategoriesLegacyRecyclerAdapterImpl): CategoriesLegacyRecyclerAdapter = adapter

    @Provides
    @PerFragment
    @JvmName("provideCategoriesRecyclerAdapterCallback\$feature_base_napRelease")
    internal fun provideCategoriesRecyclerAdapterCallback(): CategoriesLegacyRecyclerAdapter.Callback = fragment

    /**
     * requireContext throws when the fragment is not attached to a context, so this binding can
     * only be resolved while it is.
     */
    @Provides
    @PerFragment
    @JvmName("provideContext\$feature_base_napRelease")
    internal fun provideContext(): Context = fragment.requireContext()
}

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

    @Provides
    @PerFragment
    internal fun provideCategoriesRecyclerAdapter(adapter: CategoriesLegacyRecyclerAdapterImpl): CategoriesLegacyRecyclerAdapter = adapter

    @Provides
    @PerFragment
    internal fun provideCategoriesRecyclerAdapterCallback(): CategoriesLegacyRecyclerAdapter.Callback = fragment

    @Provides
    @PerFragment
    internal fun provideContext(): Context = fragment.requireContext()
}

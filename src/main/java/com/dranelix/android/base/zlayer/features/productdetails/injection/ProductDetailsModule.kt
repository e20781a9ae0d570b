/*
 * Each provider reads the fragment at the moment Dagger asks, so the module is usable only while
 * the fragment is attached and has arguments. The part number and the title are both Strings, and
 * only their qualifiers tell them apart. No provider here has a scope annotation.
 */
package com.dranelix.android.base.zlayer.features.productdetails.injection

import android.content.Context
import com.dranelix.android.base.zlayer.features.productdetails.view.ProductDetailsFragment
import com.dranelix.android.base.zlayer.features.productdetails.view.list.ProductDetailsRecyclerAdapter
import com.dranelix.android.base.zlayer.features.productdetails.view.list.ProductDetailsRecyclerAdapterImpl
import dagger.Module
import dagger.Provides

/**
 * What the product details screen hands its graph: its context, the part number and title it was
 * opened with, its list adapter and itself as the adapter's callback.
 */
@Module
class ProductDetailsModule(private val fragment: ProductDetailsFragment) {

    @Provides
    @JvmName("provideContext\$feature_base_napRelease")
    internal fun provideContext(): Context = fragment.requireContext()

    /**
     * requireArguments throws when the fragment has no arguments. A missing key gives an empty
     * string, not null, and the same holds for the title below.
     */
    @Provides
    @ForPartNumber
    @JvmName("providePartNumber\$feature_base_napRelease")
    internal fun providePartNumber(): String = fragment.requireArguments().getString(ProductDetailsFragment.PART_NUMBER_KEY).orEmpty()

    @Provides
    @ForTitle
    @JvmName("provideTitle\$feature_base_napRelease")
    internal fun provideTitle(): String = fragment.requireArguments().getString(ProductDetailsFragment.TITLE_KEY).orEmpty()

    /**
     * This binding has no scope here, so whether the adapter is shared depends on how the Impl
     * itself is scoped.
     */
    @Provides
    @JvmName("provideProductDetailsRecyclerAdapter\$feature_base_napRelease")
    internal fun provideProductDetailsRecyclerAdapter(adapter: ProductDetailsRecyclerAdapterImpl): ProductDetailsRecyclerAdapter = adapter

    @Provides
    @JvmName("provideProductDetailsRecyclerAdapterCallback\$feature_base_napRelease")
    internal fun provideProductDetailsRecyclerAdapterCallback(): ProductDetailsRecyclerAdapter.Callback = fragment
}

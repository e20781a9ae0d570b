/*
 * Dagger module that builds per-fragment dependencies from the ProductDetailsRefactorFragment
 * given to its constructor. Each provider is scoped with @PerFragment, so a component using that
 * scope creates each value once and then reuses it.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.injection

import android.content.Context

import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.ProductDetailsAdapter
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.GetProductDetails
import com.dranelix.android.base.ui.fragment.product_details.refactor.fragment.ProductDetailsRefactorFragment
import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory
import com.dranelix.android.base.ui.view.core.ResourceProviderActions
import com.dranelix.android.base.zlayer.core.injection.PerFragment

import dagger.Module
import dagger.Provides

import java.lang.ref.SoftReference

@Module
class ProductDetailsModule(private val fragment: ProductDetailsRefactorFragment) {

    @Provides
    @PerFragment
    fun provideAbstractBaseFragmentTransactionFactory(): AbstractBaseFragmentTransactionFactory {
        // A SoftReference wraps the fragment, so the factory does not keep it strongly reachable.
        return AbstractBaseFragmentTransactionFactory(SoftReference(this.fragment))
    }

    @Provides
    @PerFragment
    @JvmName("provideContext\$feature_base_napRelease")
    internal fun provideContext(): Context {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // binding must be resolved only after attachment.
        return fragment.requireContext()
    }

    @Provides
    @PerFragment
    @JvmName("provideGetProductDetails\$feature_base_napRelease")
    internal fun provideGetProductDetails(
        resourceProvider: ResourceProviderActions
    ): GetProductDetails {
        // ResourceProviderActions is a parameter, so Dagger resolves it from the component graph
        // before this runs.
        return GetProductDetails(resourceProvider)
    }

    @Provides
    @PerFragment
    @JvmName("provideProductDetailsAdapter\$feature_base_napRelease")
    internal fun provideProductDetailsAdapter(): ProductDetailsAdapter = ProductDetailsAdapter()
}

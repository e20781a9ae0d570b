/*
 * Dagger subcomponent, scoped per fragment, that injects the refactored product details fragment
 * from ProductDetailsModule's bindings.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.injection

import com.dranelix.android.base.ui.fragment.product_details.refactor.fragment.ProductDetailsRefactorFragment
import com.dranelix.android.base.zlayer.core.injection.PerFragment
import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [ProductDetailsModule::class])
interface ProductDetailsSubComponent {
    /**
     * Fills the fragment's injected members; call it before they are read.
     */
    fun inject(fragment: ProductDetailsRefactorFragment)
}

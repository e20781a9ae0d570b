/*
 * Exposes the fragment's activeFiltersView as a readable and writable reference; get and set act
 * directly on the fragment's property, and name, owner and signature are constant descriptors of
 * that property.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.base.ui.view.filters.ActiveFiltersView
import kotlin.reflect.KClass

// Mutable reference to the fragment's "activeFiltersView" property.
internal class OnDestroyActiveFiltersViewReference(private val fragment: ProductListPagingFragment) {
    val name: String
        get() = "activeFiltersView"

    val owner: KClass<ProductListPagingFragment>
        get() = ProductListPagingFragment::class

    /**
     * JVM descriptor of the getter.
     */
    val signature: String
        get() = "getActiveFiltersView()Lcom/dranelix/android/base/ui/view/filters/ActiveFiltersView;"

    fun get(): ActiveFiltersView {
        return fragment.activeFiltersView
    }

    fun set(value: ActiveFiltersView) {
        fragment.activeFiltersView = value
    }
}

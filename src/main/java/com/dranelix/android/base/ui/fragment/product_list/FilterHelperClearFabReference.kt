/*
 * Exposes the fragment's fab as a readable and writable reference: get and set go straight to the
 * fragment's property, while name, owner and signature are fixed descriptors of it.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.reflect.KClass

// Mutable reference to the fragment's "fab" property.
internal class FilterHelperClearFabReference(private val fragment: ProductListPagingFragment) {
    val name: String
        get() = "fab"

    val owner: KClass<ProductListPagingFragment>
        get() = ProductListPagingFragment::class

    /**
     * JVM descriptor of the getter.
     */
    val signature: String
        get() = "getFab()Lcom/google/android/material/floatingactionbutton/FloatingActionButton;"

    fun get(): FloatingActionButton {
        return fragment.fab
    }

    fun set(value: FloatingActionButton) {
        fragment.fab = value
    }
}

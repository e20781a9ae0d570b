/*
 * Returns the ViewModelStore of the lazily resolved owner and resolves that owner on the first
 * call; a value that is not a ViewModelStoreOwner throws ClassCastException.
 */
package com.dranelix.android.base.ui.fragment.product_list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

import kotlin.jvm.functions.Function0

private class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<*>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}

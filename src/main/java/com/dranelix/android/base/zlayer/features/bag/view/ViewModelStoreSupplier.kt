/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the delegate on first call
 * and reusing it afterwards.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

/*
 * Supplies the ViewModelStore of a lazily resolved owner, which forces the Lazy on the first
 * invoke.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}

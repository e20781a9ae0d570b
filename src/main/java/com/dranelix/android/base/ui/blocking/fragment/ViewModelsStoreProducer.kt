/*
 * Returns the view model store of the lazily resolved owner; the owner is resolved on the first
 * call.
 */
package com.dranelix.android.base.ui.blocking.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore

}

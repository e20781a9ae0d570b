/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on first
 * invocation.
 */
package com.dranelix.android.base.ui.checkout.landing.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}

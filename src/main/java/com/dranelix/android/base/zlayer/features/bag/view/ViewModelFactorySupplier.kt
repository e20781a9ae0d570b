/*
 * Supplies a ViewModel factory: the lazily resolved owner's default factory when it has one, else
 * the fragment's default factory.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return getProvider() ?: fragment.defaultViewModelProviderFactory
    }

    private fun getProvider(): ViewModelProvider.Factory? {
        // An owner without default-factory support gives null here, which sends invoke to the
        // fragment's factory.
        val storeOwner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return storeOwner?.defaultViewModelProviderFactory
    }
}

/*
 * Chooses the ViewModel factory for a lazily resolved owner, taking the owner's default factory
 * when it has one and the fragment's otherwise. Reading ownerDelegate.value forces the lazy owner
 * to resolve.
 */
package com.dranelix.android.base.ui.fragment.product_list

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider

import kotlin.Lazy

import kotlin.jvm.functions.Function0

private class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<*>
) : Function0<ViewModelProvider.Factory> {
    /**
     * The cast to ViewModelStoreOwner is unchecked, so an owner value of any other type throws
     * ClassCastException here.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Owners without a default factory fall back to this fragment's own default factory.
        return ((ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

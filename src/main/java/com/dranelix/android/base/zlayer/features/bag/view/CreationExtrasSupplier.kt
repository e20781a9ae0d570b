/*
 * Supplies CreationExtras, preferring the given producer, else the lazily resolved owner's default
 * extras, else CreationExtras.Empty.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: getDefaultExtras()
    }

    private fun getDefaultExtras(): CreationExtras {
        // The owner delegate is read only when no producer exists; an owner without a default
        // factory gives empty extras.
        val storeOwner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return storeOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

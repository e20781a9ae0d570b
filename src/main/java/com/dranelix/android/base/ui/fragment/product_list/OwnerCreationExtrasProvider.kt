package com.dranelix.android.base.ui.fragment.product_list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

private class OwnerCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Producer result first, then the owner's default extras if it has a default factory, else CreationExtras.Empty.
        return extrasProducer?.invoke()
            ?: ((ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}

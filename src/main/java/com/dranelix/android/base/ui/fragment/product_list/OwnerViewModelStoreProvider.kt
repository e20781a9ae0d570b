package com.dranelix.android.base.ui.fragment.product_list

import androidx.fragment.app.i0_2
import androidx.lifecycle.x0_2

import kotlin.Lazy

import kotlin.jvm.functions.Function0

private class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<*>
) : Function0<x0_2> {
    override fun invoke(): x0_2 {
        // Resolved on each call rather than cached at construction.
        return i0_2.a(ownerDelegate).viewModelStore
    }
}

package com.dranelix.android.base.ui.fragment.product_list

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

private class ViewModelOwnerProvider(
    private val ownerProducer: Function0<Any?>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Unchecked cast, so a null or non-ViewModelStoreOwner result throws here.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}

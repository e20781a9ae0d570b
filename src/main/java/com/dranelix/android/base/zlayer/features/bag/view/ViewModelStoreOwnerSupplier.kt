/*
 * Casts the producer's result to ViewModelStoreOwner; a result of any other type throws
 * ClassCastException.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerSupplier(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}

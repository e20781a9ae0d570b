/*
 * Casts the producer's result to a store owner, and fails at call time if it is not one.
 */
package com.dranelix.android.base.ui.blocking.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

/*
 * Wraps a ViewModelStoreOwner lambda and calls it again on every invoke, with no caching.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer()
}

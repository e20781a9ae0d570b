/*
 * Casts the produced owner to ViewModelStoreOwner on each call, and a result that is not an owner
 * throws ClassCastException.
 */
package com.dranelix.android.base.ui.fragment.event

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}

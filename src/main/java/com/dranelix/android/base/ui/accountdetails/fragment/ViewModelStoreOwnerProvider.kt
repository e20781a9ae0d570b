/*
 * Calls the producer on every invoke and casts the result to ViewModelStoreOwner, so any other
 * object throws ClassCastException.
 */
package com.dranelix.android.base.ui.accountdetails.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

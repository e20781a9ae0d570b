/*
 * Returns the ViewModelStore of the lazily resolved owner; the Lazy is evaluated when this is
 * first invoked.
 */
package com.dranelix.android.base.ui.wishlist.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

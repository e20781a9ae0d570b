/*
 * Reads the view model store from an owner that is created lazily, so the owner is resolved only
 * on the first call.
 */
package com.dranelix.android.base.ui.fragment.event

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLazyProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

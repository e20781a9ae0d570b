/*
 * Wraps an owner-producing lambda; each invocation calls it again, with no caching here.
 */
package com.dranelix.android.base.ui.checkout.landing.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}

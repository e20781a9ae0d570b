package com.dranelix.android.base.ui.fragment.product_details.refactor.fragment

import androidx.lifecycle.Lifecycle
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.ProductDetailsAdapter
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

/**
 * The product details screen's two lists: the sections ([detailsAdapter]) and, in the layouts that
 * show it beside them, the gallery on its own ([standaloneGalleryAdapter]). Both get the screen's
 * lifecycle and listener together and let go of them together.
 */
class ProductDetailsAdapterHelper(
    val detailsAdapter: ProductDetailsAdapter,
    val standaloneGalleryAdapter: ProductDetailsAdapter
) {

    fun registerLifecycle(lifecycle: Lifecycle) {
        detailsAdapter.registerLifecycle(lifecycle)
        standaloneGalleryAdapter.registerLifecycle(lifecycle)
    }

    fun unregisterLifecycle() {
        detailsAdapter.unregisterLifecycle()
        standaloneGalleryAdapter.unregisterLifecycle()
    }

    fun registerEventHandler(listener: ViewHolderListener<SectionEvents>) {
        detailsAdapter.registerEventHandler(listener)
        standaloneGalleryAdapter.registerEventHandler(listener)
    }

    fun unregisterEventHandler() {
        detailsAdapter.unregisterEventHandler()
        standaloneGalleryAdapter.unregisterEventHandler()
    }
}

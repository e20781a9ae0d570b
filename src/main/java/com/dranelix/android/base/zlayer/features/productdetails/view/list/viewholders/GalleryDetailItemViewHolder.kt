/*
 * Shows a product's gallery in one list row and forwards taps on gallery items to the adapter's
 * Callback. The click lambda is set once when the holder is built, while bind only swaps the items
 * and selected colour. Rebinding a recycled holder therefore keeps the same callback.
 */
package com.dranelix.android.base.zlayer.features.productdetails.view.list.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.GalleryDetailItem
import com.dranelix.android.base.zlayer.features.productdetails.view.list.ProductDetailsRecyclerAdapter
import com.dranelix.android.base.zlayer.features.productdetails.widget.ProductGalleryView

class GalleryDetailItemViewHolder(
        view: View,
        private val callback: ProductDetailsRecyclerAdapter.Callback
) : RecyclerView.ViewHolder(view) {

    private val productGalleryView by bind<ProductGalleryView>(R.id.item_product_detail_product_gallery_view)

    init {
        // Reads productGalleryView during construction, so the inflated layout must contain
        // item_product_detail_product_gallery_view.
        productGalleryView.itemClickedAction = { callback.onGalleryItemClicked(it) }
    }

    fun bind(galleryDetailItem: GalleryDetailItem) {
        productGalleryView.setGalleryItems(galleryDetailItem.productDetails, galleryDetailItem.selectedColour)
    }

    companion object {
        fun create(parent: ViewGroup, callback: ProductDetailsRecyclerAdapter.Callback): GalleryDetailItemViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; parent only
            // supplies layout params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_detail_gallery, parent, false)
            return GalleryDetailItemViewHolder(view, callback)
        }
    }
}

/*
 * Declares the adapter contract for the product details list: callers push a new item list through
 * updateProductDetails, and gallery taps leave the list through a Callback the implementation
 * receives.
 */
package com.dranelix.android.base.zlayer.features.productdetails.view.list

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.ui.base.adapter.ListItemRecyclerAdapter
import com.dranelix.android.base.zlayer.features.productdetails.model.SelectedGalleryItem
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.ProductDetailsListItem

abstract class ProductDetailsRecyclerAdapter : ListItemRecyclerAdapter<ProductDetailsListItem, RecyclerView.ViewHolder>() {

    interface Callback {
        fun onGalleryItemClicked(selectedGalleryItem: SelectedGalleryItem)
    }

    abstract fun updateProductDetails(productDetailsListItems: List<ProductDetailsListItem>)
}

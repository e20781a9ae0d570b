/*
 * Maps each ProductDetailsListItem to one of three row holders. getItemViewType turns the item's
 * type into an int, onCreateViewHolder turns that int back into a type to pick a holder, and
 * onBindViewHolder casts the item to the class that holder expects. So the type an item reports
 * must match its concrete class. Only gallery rows get the injected callback.
 */
package com.dranelix.android.base.zlayer.features.productdetails.view.list

import javax.inject.Inject
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.GalleryDetailItem
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.PriceDetailItem
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.ProductDetailsListItem
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.ProductDetailsListItem.ProductDetailsListItemType.GALLERY
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.ProductDetailsListItem.ProductDetailsListItemType.PRICE
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.ProductDetailsListItem.ProductDetailsListItemType.SHORT_DESCRIPTION
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.ShortDescriptionDetailItem
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.getViewType
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.toItemType
import com.dranelix.android.base.zlayer.features.productdetails.view.list.viewholders.GalleryDetailItemViewHolder
import com.dranelix.android.base.zlayer.features.productdetails.view.list.viewholders.PriceDetailItemViewHolder
import com.dranelix.android.base.zlayer.features.productdetails.view.list.viewholders.ShortDescriptionDetailItemViewHolder

class ProductDetailsRecyclerAdapterImpl @Inject constructor(private val callback: ProductDetailsRecyclerAdapter.Callback)
    : ProductDetailsRecyclerAdapter() {

    /**
     * The int returned here is what onCreateViewHolder later receives, so getViewType and
     * toItemType must stay inverse. An item whose type maps to GALLERY must be a
     * GalleryDetailItem, or the cast in onBindViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other class matches no branch and is left unbound.
        when (holder) {
            is GalleryDetailItemViewHolder -> holder.bind(getItem(position) as GalleryDetailItem)
            is PriceDetailItemViewHolder -> holder.bind(getItem(position) as PriceDetailItem)
            is ShortDescriptionDetailItemViewHolder -> holder.bind(getItem(position) as ShortDescriptionDetailItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The when has no else, so it compiles only while these three branches cover every value
        // toItemType can return.
        return when (viewType.toItemType()) {
            GALLERY -> GalleryDetailItemViewHolder.create(parent, callback)
            PRICE -> PriceDetailItemViewHolder.create(parent)
            SHORT_DESCRIPTION -> ShortDescriptionDetailItemViewHolder.create(parent)
        }
    }

    override fun updateProductDetails(productDetailsListItems: List<ProductDetailsListItem>) {
        submitList(productDetailsListItems)
    }
}

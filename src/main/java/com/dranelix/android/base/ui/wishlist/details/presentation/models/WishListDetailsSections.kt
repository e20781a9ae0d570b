/*
 * Defines the row models of the wish list item details list. Each row reports its section type,
 * which the adapter uses as its view type, answers the adapter's two diff questions, and inflates
 * its own binding to create its view holder. Only the additional actions and recommendations rows
 * pass the shared event listener to their holders; the other rows ignore it, because their holders
 * raise no events.
 */
package com.dranelix.android.base.ui.wishlist.details.presentation.models

import android.view.LayoutInflater
import androidx.annotation.StringRes
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ViewtagWishListDetailsAdditionalButtonsItemBinding
import com.dranelix.android.base.databinding.ViewtagWishListDetailsDividerItemBinding
import com.dranelix.android.base.databinding.ViewtagWishListDetailsInformationItemBinding
import com.dranelix.android.base.databinding.ViewtagWishListDetailsProductItemBinding
import com.dranelix.android.base.databinding.ViewtagWishListDetailsRecommendationsBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.wishlist.details.presentation.adapter.SectionViewType
import com.dranelix.android.base.ui.wishlist.details.presentation.viewholder.SectionEvents
import com.dranelix.android.base.ui.wishlist.details.presentation.viewholder.WishListDetailsAdditionalActionsViewHolder
import com.dranelix.android.base.ui.wishlist.details.presentation.viewholder.WishListDetailsDividerViewHolder
import com.dranelix.android.base.ui.wishlist.details.presentation.viewholder.WishListDetailsInformationViewHolder
import com.dranelix.android.base.ui.wishlist.details.presentation.viewholder.WishListDetailsProductSummaryViewHolder
import com.dranelix.android.base.ui.wishlist.details.presentation.viewholder.WishListDetailsRecommendationsViewHolder
import com.obrario.sdk.product.model.SkuSummary

/** The sections of the wish list item details (besides [WishListDetailsButtons]); each makes its own view holder. */
private typealias Handler = ViewHolderListener<SectionEvents>

/** The size in the list: its description, size, colour and first badge. */
data class WishListDetailsProductSummary(val skuSummary: SkuSummary) : WishListDetailsItem<Handler>,
    ViewHolderHandlerActions<WishListDetailsProductSummaryViewHolder, ViewGroup, Handler> {
    override val sectionViewType: SectionViewType = SectionViewType.ProductSummary
    // The factory builds at most one product row per list, so any new product row counts as the
    // same item, and only a content change leads to a rebind.
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is WishListDetailsProductSummary
    // Data class equality compares the wrapped sku summary through its own equals, so a change to
    // it updates the row in place.
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
    // The view is inflated without attaching it to the parent, because RecyclerView attaches it.
    // The handler is not passed on.
    override fun createViewHolder(view: ViewGroup, handler: Handler) = WishListDetailsProductSummaryViewHolder(
        ViewtagWishListDetailsProductItemBinding.inflate(LayoutInflater.from(view.context), view, false)
    )
}

/** The list the item is in, and what can be done with it there; removing is off for lists that don't allow it. */
data class WishListDetailsAdditionalActions(val wishListName: String, val isRemoveDisabled: Boolean) : WishListDetailsItem<Handler>,
    ViewHolderHandlerActions<WishListDetailsAdditionalActionsViewHolder, ViewGroup, Handler> {
    override val sectionViewType: SectionViewType = SectionViewType.AdditionalActions
    /**
     * Like the product row, there is one of these per list. Changing the list name or the remove
     * flag counts as a content change, not a new row.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is WishListDetailsAdditionalActions
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
    /**
     * This holder gets the handler, because its buttons send events.
     */
    override fun createViewHolder(view: ViewGroup, handler: Handler) = WishListDetailsAdditionalActionsViewHolder(
        ViewtagWishListDetailsAdditionalButtonsItemBinding.inflate(LayoutInflater.from(view.context), view, false), handler
    )
}

/** The size's part number and the day it was added (none when unknown). */
data class WishListDetailsInformation(val partNumber: String, val dateAdded: String?) : WishListDetailsItem<Handler>,
    ViewHolderHandlerActions<WishListDetailsInformationViewHolder, ViewGroup, Handler> {
    override val sectionViewType: SectionViewType = SectionViewType.Information
    /**
     * There is one information row per list. A new part number or date rebinds it in place.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is WishListDetailsInformation
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
    override fun createViewHolder(view: ViewGroup, handler: Handler) = WishListDetailsInformationViewHolder(
        ViewtagWishListDetailsInformationItemBinding.inflate(LayoutInflater.from(view.context), view, false)
    )
}

/** A line between sections; [position] tells the dividers of one list apart. */
data class WishListDetailsDivider(val position: Int) : WishListDetailsItem<Handler>,
    ViewHolderHandlerActions<WishListDetailsDividerViewHolder, ViewGroup, Handler> {
    override val sectionViewType: SectionViewType = SectionViewType.Divider
    /**
     * Dividers are identified by their position, so Divider(2) and Divider(4) are different items.
     * A divider whose position changes is treated as one row removed and another added.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = this == newItem
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
    override fun createViewHolder(view: ViewGroup, handler: Handler) = WishListDetailsDividerViewHolder(
        ViewtagWishListDetailsDividerItemBinding.inflate(LayoutInflater.from(view.context), view, false)
    )
}

/** One list of recommended products under its title. */
data class WishListDetailsRecommendations(@StringRes val title: Int, val products: List<SkuSummary>) : WishListDetailsItem<Handler>,
    ViewHolderHandlerActions<WishListDetailsRecommendationsViewHolder, ViewGroup, Handler> {
    override val sectionViewType: SectionViewType = SectionViewType.Recommendations
    /**
     * Recommendation rows are identified by their title resource. This keeps the outfit row and
     * the "you may also like" row distinct while their products change in place.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean =
        newItem is WishListDetailsRecommendations && newItem.title == title
    /**
     * Content equality covers the whole product list, so any change to the products rebinds the
     * carousel.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
    /**
     * This holder gets the handler, so that taps on a recommended product can be reported.
     */
    override fun createViewHolder(view: ViewGroup, handler: Handler) = WishListDetailsRecommendationsViewHolder(
        ViewtagWishListDetailsRecommendationsBinding.inflate(LayoutInflater.from(view.context), view, false), handler
    )
}

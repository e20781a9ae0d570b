/*
 * Holds the recycler form of the sizes section: one Sizes per colour, the selected colour index
 * and the selected size index. The colour and size interfaces replace either index through copy,
 * so the list sees a new item on each choice. getProductDetailsSku finds a SKU by colour
 * identifier and index, and returns null at any missing step. The item inflates the recycler
 * layout and passes the section-events handler to its holder.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ItemProductDetailsSizeRecyclerBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.ColourSelection
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.SizeSelection
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductSizesRecyclerViewHolder
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Sku

/**
 * The sizes section (recycler form): one entry per colour, holding that colour's SKUs;
 * the entry of the selected colour at selectedPosition is shown, its size at selectedSizePosition
 * chosen (-1: none).
 */
data class ProductDetailsSizesRecycler(
    val sizes: List<Sizes>?,
    val selectedPosition: Int,
    val selectedSizePosition: Int = RecyclerView.NO_POSITION
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>, ColourSelection, SizeSelection,
    ViewHolderHandlerActions<ProductSizesRecyclerViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    /**
     * Wraps one colour; the sizes offered are that colour's SKU list in its own order. For
     * example, with entries for colours A and B, getProductDetailsSku("B", 2) returns B's third
     * SKU. It returns null when B has only two SKUs, when no colour is B, or when sizes is null.
     */
    data class Sizes(val colour: Colour)

    override val sectionViewType: SectionViewType = SectionViewType.SizesRecycler

    /** The SKU at [position] of the colour whose identifier is [colourIdentifier]. */
    fun getProductDetailsSku(colourIdentifier: String, position: Int): Sku? =
        sizes?.firstOrNull { it.colour.identifier == colourIdentifier }?.colour?.skus?.getOrNull(position)

    /**
     * Only the colour index changes; selectedSizePosition keeps its old value.
     */
    override fun setSelectedColour(selectedColour: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>> =
        copy(selectedPosition = selectedColour)

    /**
     * Stored as given; RecyclerView.NO_POSITION (-1), the default, means no size is chosen.
     */
    override fun setSelectedSize(packedPosition: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>> =
        copy(selectedSizePosition = packedPosition)

    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>): ProductSizesRecyclerViewHolder =
        ProductSizesRecyclerViewHolder(ItemProductDetailsSizeRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false), handler)

    /**
     * Any item of this class is the same row, so colour or size changes and new colour data all
     * count as content changes.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsSizesRecycler

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}

/*
 * Holds the per-colour, per-size lines shown under the size selector, plus the selected colour and
 * size positions. Selection changes return copies through the colour and size interfaces, so each
 * choice yields a new item that the list diffs against the old one. Identity is by class and
 * contents by full equality.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.ColourSelection
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.SizeSelection
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.obrario.sdk.product.model.SizeSchema

/**
 * The line under the size selector: per colour and size, the stock label, the selected size
 * scheme and the final-sale flag; the entry of the selected colour and size is shown.
 */
data class ProductDetailsSizesInformation(
    val colours: List<ColourInformation>,
    val selectedColourPosition: Int,
    val selectedSizePosition: Int
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>, ColourSelection, SizeSelection {

    override val sectionViewType: SectionViewType = SectionViewType.SizesInformation

    /**
     * Returns a copy rather than changing this item. The colour data is carried over untouched and
     * the size position is kept as it was.
     */
    override fun setSelectedColour(selectedColour: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>> =
        copy(selectedColourPosition = selectedColour)

    /**
     * Stored as given; only the selected size changes.
     */
    override fun setSelectedSize(packedPosition: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>> =
        copy(selectedSizePosition = packedPosition)

    /**
     * Only one sizes-information row is expected, so any item of this class is the same row and
     * selection changes arrive as content changes.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsSizesInformation

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    data class ColourInformation(val sizes: List<SizeInformation>)

    /**
     * isLowStock and isOnlySizeWithStock are separate flags, so a size can carry both at once.
     */
    data class SizeInformation(
        val stockLabel: String,
        val position: Int,
        val sizeSchema: SizeSchema?,
        val isLowStock: Boolean,
        val isOnlySizeWithStock: Boolean,
        val isFinalSale: Boolean
    )
}

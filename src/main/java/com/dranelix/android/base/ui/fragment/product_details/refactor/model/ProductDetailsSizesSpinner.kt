package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.ColourSelection
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Sku

/**
 * The sizes section (spinner form): one entry per colour, holding that colour's SKUs;
 * the entry of the selected colour at selectedPosition is shown.
 */
data class ProductDetailsSizesSpinner(
    val sizes: List<Sizes>?,
    val selectedPosition: Int
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>, ColourSelection {

    data class Sizes(val colour: Colour)

    override val sectionViewType: SectionViewType = SectionViewType.SizesSpinner

    /** The SKU at [position] of the colour whose identifier is [colourIdentifier]. */
    fun getProductDetailsSku(colourIdentifier: String, position: Int): Sku? =
        sizes?.firstOrNull { it.colour.identifier == colourIdentifier }?.colour?.skus?.getOrNull(position)

    override fun setSelectedColour(selectedColour: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>> =
        copy(selectedPosition = selectedColour)

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsSizesSpinner

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}

package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.ColourSelection
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

/**
 * The editorial description, one per colour (the selected colour's shown); a product of the
 * considered line shows the line's badge, which leads to its section.
 */
data class ProductDetailsDescription(
    val descriptions: List<String>,
    val isConsidered: Boolean,
    val selectedColourPosition: Int
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>, ColourSelection {

    override val sectionViewType: SectionViewType = SectionViewType.Description

    override fun setSelectedColour(selectedColour: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>> =
        copy(selectedColourPosition = selectedColour)

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsDescription

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}

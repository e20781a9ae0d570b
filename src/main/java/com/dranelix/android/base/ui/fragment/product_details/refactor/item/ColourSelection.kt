package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

/**
 * A section that changes with the chosen colour: it answers a copy of itself for that colour.
 */
interface ColourSelection {
    fun setSelectedColour(selectedColour: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>>
}

/*
 * Models the price section as an immutable value made of the price entries and the chosen colour
 * index. It creates its view holder with the event handler the caller supplies and returns an
 * updated copy whenever the colour changes. Both comparison methods rely on the data class
 * equality generated from the two constructor properties.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ItemProductDetailsPriceBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.model.PriceInformation
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.ColourSelection
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPriceViewHolder

data class ProductDetailsPrices(
    val prices: @JvmSuppressWildcards List<PriceInformation>,
    val selectedColour: Int
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>, ViewHolderHandlerActions<ProductPriceViewHolder, ViewGroup, ViewHolderListener<SectionEvents>>, ColourSelection {

    /**
     * This is declared in the body, so it is left out of the generated equals and copy, and every
     * instance reports Price.
     */
    override val sectionViewType: SectionViewType = SectionViewType.Price

    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>): ProductPriceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemProductDetailsPriceBinding.inflate(inflater, parent, false)
        return ProductPriceViewHolder(binding, handler)
    }

    /**
     * Returns a new instance rather than mutating this one, so the old and new items can still be
     * compared; for example, setting selectedColour to 2 on an item holding 0 gives a copy that is
     * not equal to the original.
     */
    override fun setSelectedColour(selectedColour: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>> {
        return copy(selectedColour = selectedColour)
    }

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean {
        return this == newItem
    }

    /**
     * Identity also uses full equality, so any change to prices or selectedColour makes the new
     * item count as a different item, not the same item with new contents.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean {
        return this == newItem
    }
}

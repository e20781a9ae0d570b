/*
 * Holds the title section: one ShortDescription per colour, the selected colour and size positions
 * and the currency locale. The mapper in this package builds it from the product details. The list
 * diffs it by class for identity and by full equality for contents, and it inflates the title
 * layout with the section-events listener.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ItemProductDetailsShortDescriptionBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.designer.model.DesignerPreferenceState
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductShortDescriptionViewHolder
import java.util.Locale

/** The product's designer and name, one entry per colour, with the designer's favourite state. */
data class ProductDetailsShortDescription(
    val shortDescriptions: List<ShortDescription>,
    val selectedColourPosition: Int,
    val selectedSizePosition: Int,
    val locale: Locale
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>,
    ViewHolderHandlerActions<ProductShortDescriptionViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    /**
     * One colour's title data. Badge, price and category are already filtered or formatted
     * strings, or null. The favourite state and both favourite flags are the same in every
     * colour's entry.
     */
    data class ShortDescription(
        val description: String,
        val designerName: String,
        val designerIdentifier: String,
        val designerPreferenceState: DesignerPreferenceState,
        val usesFavouriteAnimation: Boolean,
        val pdpDesignerFavouriteEnabled: Boolean,
        val badge: String?,
        val currentPrice: String?,
        val category: String?
    )

    override val sectionViewType = SectionViewType.ShortDescription

    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>): ProductShortDescriptionViewHolder =
        ProductShortDescriptionViewHolder(ItemProductDetailsShortDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false), handler)

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsShortDescription

    /**
     * Equality covers the descriptions, the locale and both selected positions, so a new colour or
     * size choice is a content change even when no description differs.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}

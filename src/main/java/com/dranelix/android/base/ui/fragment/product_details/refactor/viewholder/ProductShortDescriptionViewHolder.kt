/*
 * Fills the title row from the short description at the selected colour position. Each bind sets
 * the designer, the name, the badge and the favourite icon area.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dranelix.android.base.databinding.ItemProductDetailsShortDescriptionBinding
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsShortDescription
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

/** The title row: the selected colour's designer and name, with its badge when it has one. */
class ProductShortDescriptionViewHolder(
    override val binding: ItemProductDetailsShortDescriptionBinding,
    override val handler: ViewHolderListener<SectionEvents>?
) : BaseListItemInputViewHolder<ProductDetailsShortDescription, SectionEvents>(binding, handler) {

    override fun bind(input: ProductDetailsShortDescription) {
        // A position outside the list, such as -1, returns before any view changes, so the row
        // keeps what it showed.
        val description = input.shortDescriptions.getOrNull(input.selectedColourPosition) ?: return
        binding.designer.text = description.designerName
        binding.shortDescription.text = description.description
        binding.businessBadge.text = description.badge
        // A null or blank badge hides its wrapper, though its text is still set just above.
        binding.businessBadgeWrapper.isVisible = !description.badge.isNullOrBlank()
        // isInvisible keeps the area's space when the favourite feature is off.
        binding.designerFavouriteIconWrapper.isInvisible = !description.pdpDesignerFavouriteEnabled
        // The progress is hidden on every bind, whatever state a reused row was in.
        binding.designerFavouriteProgress.isVisible = false
    }
}

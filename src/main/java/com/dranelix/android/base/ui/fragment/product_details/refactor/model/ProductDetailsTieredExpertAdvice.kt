/*
 * Holds the expert-advice row for top tiers. It carries visibility, tier and stock flags, the
 * personal shopper's name and contact details, and a title and optional description as string
 * resources. It also has a resource id named avatar and the part number. It is diffed by class for
 * identity and by full equality for contents.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import androidx.annotation.StringRes
import com.dranelix.core.resources.StringResource
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

/** Expert advice for the top customer tiers: their personal shopper, with the advice that fits the stock. */
data class ProductDetailsTieredExpertAdvice(
    val isVisible: Boolean,
    val isEipOrValidPlatinum: Boolean,
    val outOfStock: Boolean,
    val phone: String,
    val email: String,
    val title: StringResource,
    val description: StringResource?,
    @StringRes val avatar: Int,
    val personalShopperName: String,
    val partNumber: String
) : ProductDetailsItem<ViewHolderListener<SectionEvents>> {

    override val sectionViewType: SectionViewType = SectionViewType.TieredExpertAdvice

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsTieredExpertAdvice

    /**
     * A change in any flag, contact field, text or the part number counts as a content change of
     * the single row.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}

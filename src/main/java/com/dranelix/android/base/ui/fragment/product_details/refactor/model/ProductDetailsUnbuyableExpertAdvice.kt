/*
 * Holds the expert-advice row for products bought through a personal shopper. It carries the same
 * contact, text, avatar and part number fields as the tiered row but has no stock flag. Identity
 * is by class and contents by full equality.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import androidx.annotation.StringRes
import com.dranelix.core.resources.StringResource
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

/** Expert advice on products that can only be bought through a personal shopper. */
data class ProductDetailsUnbuyableExpertAdvice(
    val isVisible: Boolean,
    val isEipOrValidPlatinum: Boolean,
    val phone: String,
    val email: String,
    val title: StringResource,
    val description: StringResource?,
    @StringRes val avatar: Int,
    val personalShopperName: String,
    val partNumber: String
) : ProductDetailsItem<ViewHolderListener<SectionEvents>> {

    override val sectionViewType: SectionViewType = SectionViewType.UnbuyableExpertAdvice

    /**
     * Only one such row is expected, so any item of this class is the same row.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsUnbuyableExpertAdvice

    /**
     * Every field takes part, so a changed description or contact rebinds the row.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}

/*
 * Holds the high-price expert advice row's data: a visibility flag, the product's part number and
 * name, and an avatar resource id. Diffing treats any two such items as one row.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import androidx.annotation.StringRes
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

/** Expert advice offered on high-priced products. */
data class ProductDetailsHighPriceExpertAdvice(
    val isVisible: Boolean,
    val partNumber: String,
    val productName: String,
    @StringRes val avatar: Int
) : ProductDetailsItem<ViewHolderListener<SectionEvents>> {

    override val sectionViewType: SectionViewType = SectionViewType.HighPriceExpertAdvice

    /**
     * Any high-price expert advice item matches any other, so a new product shows as changed
     * contents of the same row.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsHighPriceExpertAdvice

    /**
     * Data class equality over all four fields decides whether the row rebinds.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}

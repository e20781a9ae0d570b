/*
 * Holds the customer care row's data: a visibility flag, the contact phone and email, and the
 * product's name, part number and online stock flag. Diffing treats any two such items as the same
 * row.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

/** The customer care row: how to reach the shop about this product, shown when no expert advice is. */
data class ProductDetailsCustomerCare(
    val isVisible: Boolean,
    val phone: String,
    val email: String,
    val productName: String,
    val partNumber: String,
    val outOfStockOnline: Boolean
) : ProductDetailsItem<ViewHolderListener<SectionEvents>> {

    override val sectionViewType: SectionViewType = SectionViewType.CustomerCare

    /**
     * Every customer care item counts as the same row, so a change in any field, isVisible
     * included, shows as a content change.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsCustomerCare

    /**
     * Data class equality over all six fields decides whether the row rebinds.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}

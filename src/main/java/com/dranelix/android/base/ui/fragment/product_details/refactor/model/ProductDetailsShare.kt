/*
 * Holds the share row's page address and part number, both built beforehand. The row is matched by
 * class alone and compared on both fields through data-class equality.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

/** The share row: the product's page address and part number. */
data class ProductDetailsShare(
    val url: String,
    val partNumber: String
) : ProductDetailsItem<ViewHolderListener<SectionEvents>> {

    override val sectionViewType = SectionViewType.Share

    /**
     * Identity is by class only, so a new url or part number replaces the contents of the one
     * share row rather than adding a row.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsShare

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}

/*
 * Holds the category tags row. TagsModelMapper fills it only with categories whose label and url
 * keyword are not blank. The row is diffed by class and by list equality.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.obrario.sdk.product.model.Category

/** The categories the product is in, as tags that open their product lists. */
data class ProductDetailsTags(val tags: List<Category>) : ProductDetailsItem<ViewHolderListener<SectionEvents>> {

    /**
     * Used as the adapter's view type through its ordinal.
     */
    override val sectionViewType: SectionViewType = SectionViewType.Tags

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsTags

    /**
     * The tag lists are compared element by element in order, so reordering the categories also
     * counts as a content change.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}

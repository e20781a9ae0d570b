package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

/** A line between sections: a universal one spans the page, the other is inset like the sections. */
data class ProductDetailsDivider(val isUniversal: Boolean) : ProductDetailsItem<ViewHolderListener<SectionEvents>> {

    override val sectionViewType: SectionViewType = SectionViewType.Divider

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = this == newItem

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}

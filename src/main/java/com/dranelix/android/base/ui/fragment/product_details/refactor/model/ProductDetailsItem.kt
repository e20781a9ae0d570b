package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType

/**
 * A section of the product details list; its view type is its section kind, and H is the handler
 * its view holder reports to.
 */
interface ProductDetailsItem<H> : ListItem {

    val sectionViewType: SectionViewType

    override fun getViewType(): Int? = sectionViewType.ordinal
}

package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.ViewGroup
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.BaseViewHolderActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPlaceholderViewHolder

/**
 * A grey stand-in row of a section while the product loads. Placeholders carry no data: each kind
 * is one object, equal only to itself, and its holder gets no listener.
 */
abstract class ProductDetailsListItemPlaceholder : ProductDetailsItem<ViewHolderListener<SectionEvents>>,
    BaseViewHolderActions<ProductPlaceholderViewHolder, ViewGroup> {

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = this == newItem

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}

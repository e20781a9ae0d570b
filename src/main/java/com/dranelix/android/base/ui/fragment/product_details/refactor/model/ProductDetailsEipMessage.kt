/*
 * List item for the EIP message section of the product details list. It holds only whether the
 * message is shown, and it builds its view holder without an event handler.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dranelix.android.base.databinding.ItemProductDetailsEipMessageBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.BaseViewHolderActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductEipMessageViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

data class ProductDetailsEipMessage(
        val showMessage: Boolean = false
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>, BaseViewHolderActions<ProductEipMessageViewHolder, ViewGroup> {

    override val sectionViewType = SectionViewType.EipMessage

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    /**
     * The flag is the only field, so identity and contents both come down to it. An item that is
     * not a ProductDetailsEipMessage compares the flag against null, so it is never the same item.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = showMessage == (newItem as? ProductDetailsEipMessage)?.showMessage

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params and the view is
     * not added to it here.
     */
    override fun createViewHolder(parent: ViewGroup): ProductEipMessageViewHolder = ItemProductDetailsEipMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
        ProductEipMessageViewHolder(this)
    }

}

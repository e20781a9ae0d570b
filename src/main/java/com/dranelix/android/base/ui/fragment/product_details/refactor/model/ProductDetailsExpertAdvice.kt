/*
 * List item for the expert advice section, carrying availability flags and contact details for its
 * view holder. It reuses the personal shopper layout binding and hands the section's event
 * listener to the view holder it creates.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dranelix.android.base.databinding.ItemProductDetailsPersonalShopperBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductExpertAdviceViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.SectionEvents

data class ProductDetailsExpertAdvice(
    val isEnabled: Boolean,
    val isEip: Boolean,
    val isUnavailable: Boolean,
    val isSoldOut: Boolean,
    val isShippingRestricted: Boolean,
    val phone: String,
    val email: String,
    val name: String,
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>, ViewHolderHandlerActions<ProductExpertAdviceViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    override val sectionViewType = SectionViewType.ExpertAdvice

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    /**
     * Identity uses full equality, like the contents check. So any changed field, such as a new
     * phone number or the sold-out flag flipping, makes this a different item rather than an
     * updated one.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = this == newItem

    /**
     * Inflated from ItemProductDetailsPersonalShopperBinding, the same binding the personal
     * shopper item uses, without attaching it to the parent.
     */
    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>): ProductExpertAdviceViewHolder = ItemProductDetailsPersonalShopperBinding
        .inflate(LayoutInflater.from(parent.context), parent, false).run {
            ProductExpertAdviceViewHolder(this, handler)
        }

}

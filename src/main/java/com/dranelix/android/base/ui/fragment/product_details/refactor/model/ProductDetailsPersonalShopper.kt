/*
 * List item for the personal shopper section, holding an enabled flag, an EIP flag and the contact
 * name, phone and email. Its view holder is created with the section's event listener, from the
 * same layout binding that the expert advice item inflates.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dranelix.android.base.databinding.ItemProductDetailsPersonalShopperBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPersonalShopperViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.SectionEvents

data class ProductDetailsPersonalShopper(
        val isEnabled: Boolean,
        val isEip: Boolean,
        val phone: String,
        val email: String,
        val name: String,
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>, ViewHolderHandlerActions<ProductPersonalShopperViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    override val sectionViewType = SectionViewType.PersonalShopper

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    /**
     * Identity also uses full equality, so changing any contact field or flag makes the new item
     * count as a different one.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = this == newItem

    /**
     * The listener is passed straight into the view holder. attachToRoot is false, so the parent
     * only supplies layout params.
     */
    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>): ProductPersonalShopperViewHolder = ItemProductDetailsPersonalShopperBinding
            .inflate(LayoutInflater.from(parent.context), parent, false).run {
                ProductPersonalShopperViewHolder(this, handler)
            }

}

/*
 * Holds the price section of the product details list as one immutable value: current price, was
 * price, discount percent, an approximate price and three flags. It reports the Price section
 * type, answers the list's diff checks by plain data-class equality, and inflates its own view
 * holder. The adapter can therefore create and compare this row without knowing its layout.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ItemProductDetailsPriceBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.BaseViewHolderActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPriceViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.SectionEvents

data class ProductDetailsPrice(
    val isDisplayable: Boolean,
    val isFromPrice: Boolean,
    val isOnSale: Boolean,
    val price: String,
    val wasPrice: String,
    val discountPercent: Int,
    val approximatePrice: String
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>,
    BaseViewHolderActions<ProductPriceViewHolder, ViewGroup> {
    override val sectionViewType: SectionViewType = SectionViewType.Price

    /**
     * Both checks use data-class equality over all seven fields. A change to any one of them, such
     * as price, makes the items count as different rather than as the same item with new contents.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = this == newItem

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    override fun createViewHolder(parent: ViewGroup): ProductPriceViewHolder {
        // Inflated with attachToParent false because the RecyclerView attaches the row itself.
        val binding = ItemProductDetailsPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductPriceViewHolder(binding, null)
    }
}

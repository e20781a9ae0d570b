/*
 * Builds the product description section through DescriptionModelMapper. It also hands out the
 * shared description placeholder object for the same slot in the list.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.DescriptionModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsDescription
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsDescriptionPlaceholder
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

class DescriptionFactory @Inject constructor(private val mapper: DescriptionModelMapper) : ItemFactory<ProductDetails, ProductDetailsDescription> {

    /**
     * The whole item comes from the mapper; nothing here changes it.
     */
    fun create(input: ProductDetails): ProductDetailsDescription = mapper.get(input)

    /**
     * Every call returns the same placeholder object, which needs no product and is typed as a
     * plain list item.
     */
    fun createPlaceholder(): ProductDetailsItem<ViewHolderListener<SectionEvents>> = ProductDetailsDescriptionPlaceholder
}

/*
 * Builds the product page's buttons section by handing the product, the wish list summary and the
 * wish list switch to ButtonsModelMapper. It also hands out the single shared placeholder object
 * for the same slot in the list.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ButtonsModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsButtons
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsButtonsPlaceholder
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.persistence.models.WishListSummary
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

class ButtonsFactory @Inject constructor(private val mapper: ButtonsModelMapper) : ItemFactory<ProductDetails, ProductDetailsButtons> {

    /**
     * The mapper does all the work; a null wish list summary is passed on as is, so the mapper
     * alone decides how the buttons look without one.
     */
    fun create(input: ProductDetails, wishListSummary: WishListSummary?, isWishListEnabled: Boolean): ProductDetailsButtons =
        mapper.get(input, wishListSummary, isWishListEnabled)

    /**
     * Returns the same placeholder object on every call, with no product data in it.
     */
    fun createPlaceholder(): ProductDetailsItem<ViewHolderListener<SectionEvents>> = ProductDetailsButtonsPlaceholder
}

/*
 * Builds the short description section through ShortDescriptionModelMapper from a product, a list
 * of designer preference strings and two switches. Unlike the other placeholders in this package,
 * its placeholder is built anew on each call with a designer favourite flag.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsShortDescription
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsShortDescriptionPlaceholder
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ShortDescriptionModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

class ShortDescriptionFactory @Inject constructor(private val mapper: ShortDescriptionModelMapper) :
    ItemFactory<ProductDetails, ProductDetailsShortDescription> {

    /**
     * All four arguments reach the mapper unchanged and in the same order; an empty preference
     * list is passed on as is.
     */
    fun create(
        input: ProductDetails,
        designerPreferences: List<String>,
        isDesignerFavouriteEnabled: Boolean,
        usesFavouriteAnimation: Boolean
    ): ProductDetailsShortDescription = mapper.get(input, designerPreferences, isDesignerFavouriteEnabled, usesFavouriteAnimation)

    /**
     * A new placeholder per call, so calls with different flags give different items.
     */
    fun createPlaceholder(isDesignerFavourite: Boolean): ProductDetailsItem<ViewHolderListener<SectionEvents>> =
        ProductDetailsShortDescriptionPlaceholder(isDesignerFavourite)
}

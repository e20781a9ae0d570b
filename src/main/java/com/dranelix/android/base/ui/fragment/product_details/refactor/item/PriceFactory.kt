/*
 * Builds the price section from a product through PriceDetailsModelMapper, optionally with a
 * currency conversion, and hands out the shared price placeholder object. The optional pair is
 * split into the mapper's named convertCurrency and conversionRate arguments. For example,
 * Pair("EUR", 1.15f) becomes convertCurrency "EUR" and conversionRate 1.15, while a null pair
 * makes both null.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.PriceDetailsModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsPricePlaceholder
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsPrices
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

class PriceFactory @Inject constructor(private val mapper: PriceDetailsModelMapper) : ItemFactory<ProductDetails, ProductDetailsPrices> {

    /**
     * [priceInfo] is the approximate price's currency and its rate from the shop's currency (the
     * country's currency rate); without it no approximate price is shown.
     */
    fun create(input: ProductDetails, priceInfo: Pair<String, Float>? = null): ProductDetailsPrices =
        mapper.get(input, convertCurrency = priceInfo?.first, conversionRate = priceInfo?.second)

    /**
     * Returns the same placeholder object on every call, whatever the product.
     */
    fun createPlaceholder(): ProductDetailsItem<ViewHolderListener<SectionEvents>> = ProductDetailsPricePlaceholder
}

/*
 * Each builder asks ContentModelMapper for its section and then passes the result through
 * forSelectedColour. That step replaces selectedColourPosition on a copy with the product's
 * current colour position, so the mapper's own value for that field never reaches the list. The
 * size comes from the selected colour's selected SKU position, read through the product extension
 * helpers.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import javax.inject.Inject

import android.content.Context
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ContentModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsContent
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.dranelix.android.base.utils.extensions.getSelectedColourPosition
import com.dranelix.android.base.utils.extensions.getSelectedSkuPosition
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.obrario.sdk.product.model.ProductDetails

/**
 * The product page's text sections, each showing the selected colour and size of the product.
 */
class ContentFactory @Inject constructor(private val mapper: ContentModelMapper) : ItemFactory<ProductDetails, ProductDetailsContent> {

    /**
     * Passes every colour plus the SKU position read from whatever getSelectedColour returns.
     */
    fun createWhyWeLoveIt(input: ProductDetails): ProductDetailsContent =
        mapper.getWhyWeLoveIt(input.colours, input.getSelectedColour().getSelectedSkuPosition()).forSelectedColour(input)

    fun createDetails(input: ProductDetails): ProductDetailsContent =
        mapper.getDetails(input.colours, input.getSelectedColour().getSelectedSkuPosition()).forSelectedColour(input)

    fun createSizeAndFit(input: ProductDetails, account: CountryEntity?): ProductDetailsContent {
        val colour = input.getSelectedColour()
        // getOrNull yields null instead of throwing when the colour, its SKU list or the position
        // is missing; for example, position 3 in a list of two SKUs gives a null sku.
        val sku = colour?.skus?.getOrNull(colour.getSelectedSkuPosition())
        // The country is passed on as is and may be null.
        return mapper.getSizeAndFit(input, colour, sku, account).forSelectedColour(input)
    }

    /**
     * Unlike the other builders, this section also needs an Android Context and an order info
     * number, both passed unchanged to the mapper.
     */
    fun createDeliveryAndReturns(input: ProductDetails, context: Context, orderInfo: Int): ProductDetailsContent =
        mapper.getDeliveryAndReturns(input, context, orderInfo).forSelectedColour(input)

    /**
     * copy keeps every other field and changes only the colour position, so the mapper's item is
     * never changed in place.
     */
    private fun ProductDetailsContent.forSelectedColour(input: ProductDetails) =
        copy(selectedColourPosition = input.getSelectedColourPosition())
}

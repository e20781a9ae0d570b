/*
 * Turns a ProductDetails into its ProductDetailsEipMessage item. It picks the selected colour from
 * the product's colours and hands only that colour to the injected EipMessageModelMapper, so no
 * other product field reaches the mapper.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import javax.inject.Inject
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.EipMessageModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsEipMessage
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.obrario.sdk.product.model.ProductDetails

class EipMessageFactory @Inject constructor(private val mapper: EipMessageModelMapper) : ItemFactory<ProductDetails, ProductDetailsEipMessage> {
    fun create(input: ProductDetails) : ProductDetailsEipMessage {
        return mapper.get(getSelectedColour(input.colours))
    }
}

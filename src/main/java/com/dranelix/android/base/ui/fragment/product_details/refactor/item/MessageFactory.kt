/*
 * Builds message rows by passing MessageModelMapper the product's full colour list and two
 * indexes: the selected colour's position in that list and the selected SKU's position within that
 * colour. The mapper gets positions rather than the chosen colour and SKU objects, so it finds
 * them itself from the list.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.MessageModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsMessage
import com.dranelix.android.base.utils.extensions.getSelectedColourPosition
import com.dranelix.android.base.utils.extensions.getSelectedSkuPosition
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

/** The EIP, staff and product message rows, each for the selected colour and size. */
class MessageFactory @Inject constructor(private val mapper: MessageModelMapper) : ItemFactory<ProductDetails, ProductDetailsMessage> {

    /**
     * The three builders differ only in the mapper call. Both positions are read again on each
     * call, so a changed selection on the product shows up in the next row built.
     */
    fun createEipMessage(input: ProductDetails): ProductDetailsMessage =
        mapper.getEipMessage(input.colours, input.getSelectedColourPosition(), input.getSelectedColour().getSelectedSkuPosition())

    fun createStaffMessage(input: ProductDetails): ProductDetailsMessage =
        mapper.getStaffMessage(input.colours, input.getSelectedColourPosition(), input.getSelectedColour().getSelectedSkuPosition())

    /**
     * Only the product message also takes the country, which may be null and is passed on
     * unchanged.
     */
    fun createProductMessage(input: ProductDetails, countryEntity: CountryEntity?): ProductDetailsMessage =
        mapper.getProductMessage(input.colours, input.getSelectedColourPosition(), input.getSelectedColour().getSelectedSkuPosition(), countryEntity)
}

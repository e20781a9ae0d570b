/*
 * Decides whether the product details screen shows the EIP message for a colour and wraps the
 * result in a ProductDetailsEipMessage. get requires a valid, segment-available EIP colour in an
 * EIP session.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import javax.inject.Inject
import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.utils.extensions.availableToSegments
import com.dranelix.android.base.utils.extensions.isAttributeUnbuyable
import com.dranelix.android.base.utils.extensions.isEipProduct
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.product.model.Colour

class EipMessageModelMapper @Inject constructor(
        private val appSessionStore: AppSessionStore
) : ModelMapper {

    /**
     * A null colour gives null from the safe call, and orTrue turns that into true.
     */
    private fun Colour?.isAvailableToUser(): Boolean = appSessionStore.userSegments.run {
        this@isAvailableToUser?.availableToSegments(this).orTrue()
    }

    // Valid when either the colour or its first SKU is stocked online and buyable,
    // and the colour is not flagged as unbuyable by its attributes.
    private fun Colour?.isValidProduct(): Boolean = this?.skus?.firstOrNull().run {
        ((this?.notStockedOnline.orFalse() || !this?.isBuyable.orTrue()) &&
                (this@isValidProduct?.notStockedOnline.orFalse() ||
                        !this@isValidProduct?.isBuyable.orTrue())) ||
                this@isValidProduct.isAttributeUnbuyable()
    }.not()

    /**
     * A null colour always yields false, because isEipProduct is skipped and orFalse returns
     * false. The && chain stops at the first false, so isEip is read only after every colour check
     * passes.
     */
    fun get(colour: Colour?): ProductDetailsEipMessage {
        return ProductDetailsEipMessage(
                colour.isValidProduct() && colour.isAvailableToUser()
                        && colour?.isEipProduct().orFalse() && appSessionStore.isEip()
        )
    }

}

/*
 * Declares a chainable shipping-info update whose setters each return the request to go on with,
 * and whose execute answers with the bag.
 */
package com.obrario.wcs.shippingmethods.updateshippinginfo

import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.PackagingOptionType
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.shippingdetails.error.UpdateShippingMethodsErrors

/** Sets where and how the bag is delivered; only the parts given change. */
interface UpdateShippingInfoRequest : ApiCall<Bag, UpdateShippingMethodsErrors> {
    /**
     * Keep the returned request: UpdateShippingInfoFactory's implementation returns a new one and
     * leaves the receiver as it was.
     */
    fun addressId(addressId: String): UpdateShippingInfoRequest

    fun shippingMethodId(shippingMethodId: String): UpdateShippingInfoRequest

    fun requestedDate(requestedDate: String): UpdateShippingInfoRequest

    fun requestedTimeSlot(requestedTimeSlot: Int): UpdateShippingInfoRequest

    fun isGift(isGift: Boolean): UpdateShippingInfoRequest

    fun giftLabel(giftLabel: String): UpdateShippingInfoRequest

    fun giftMessage(giftMessage: String): UpdateShippingInfoRequest

    fun packagingOption(packagingOption: PackagingOptionType): UpdateShippingInfoRequest

    fun signatureRequired(signatureRequired: Boolean): UpdateShippingInfoRequest
}

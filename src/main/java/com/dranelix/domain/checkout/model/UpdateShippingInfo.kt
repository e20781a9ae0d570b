package com.dranelix.domain.checkout.model

import com.obrario.sdk.bag.model.PackagingOptionType

/** The delivery details to change on the bag; null leaves a detail as it is. */
data class UpdateShippingInfo(
    val addressId: String? = null,
    val shippingMethodId: String? = null,
    val requestedDate: String? = null,
    val requestedTimeSlot: Int? = null,
    val signatureRequired: Boolean? = null,
    val packagingOptionType: PackagingOptionType? = null,
    val isGift: Boolean? = null,
    val giftLabel: String? = null,
    val giftMessage: String? = null,
)

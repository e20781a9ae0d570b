/*
 * Checkout event with the packaging option list, a gift flag, and a nullable packaging type, gift
 * label and gift message.
 */
package com.dranelix.android.base.ui.checkout.landing.model

import com.obrario.sdk.bag.model.PackagingOption
import com.obrario.sdk.bag.model.PackagingOptionType

data class OpenPackagingAndGifting(
    val packageOptions: List<PackagingOption>,
    val isGift: Boolean,
    val packagingOptionType: PackagingOptionType?,
    val giftLabel: String?,
    val giftMessage: String?,
) : CheckoutEvents

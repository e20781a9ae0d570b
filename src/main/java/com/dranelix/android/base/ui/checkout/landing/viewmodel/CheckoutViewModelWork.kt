package com.dranelix.android.base.ui.checkout.landing.viewmodel

import com.dranelix.android.base.ui.checkout.landing.model.CheckoutSectionType
import com.dranelix.domain.checkout.model.UpdateShippingInfo
import com.obrario.sdk.bag.model.PackagingOptionType

/**
 * Sets the bag's shipping address. A missing id or the address already in use changes nothing.
 * Once the bag ships to it, the billing address follows when the view model says so (no billing
 * address yet, or [shouldOverrideAddress] for another one).
 */
internal suspend fun updateShippingAddressWork(addressId: String?, viewModel: CheckoutViewModel, shouldOverrideAddress: Boolean) {
    if (addressId.isNullOrEmpty() || viewModel.bag?.shippingAddress?.id == addressId) return
    viewModel.updateShippingInfo(CheckoutSectionType.ShippingAddress, UpdateShippingInfo(addressId = addressId))
    val bag = viewModel.bag
    if (bag?.shippingAddress?.id == addressId && viewModel.shouldAlsoUpdateBillingAddress(addressId, shouldOverrideAddress, bag)) {
        viewModel.updateBillingAddress(addressId)
    }
}

/** Sets the bag's packaging and gift options; null leaves an option as it is. */
internal suspend fun updatePackagingAndGiftingOptionsWork(
    packagingOptionType: PackagingOptionType?,
    isGift: Boolean?,
    giftLabel: String?,
    giftMessage: String?,
    viewModel: CheckoutViewModel,
) {
    viewModel.updateShippingInfo(
        CheckoutSectionType.PackagingAndGifting,
        UpdateShippingInfo(packagingOptionType = packagingOptionType, isGift = isGift, giftLabel = giftLabel, giftMessage = giftMessage),
    )
}

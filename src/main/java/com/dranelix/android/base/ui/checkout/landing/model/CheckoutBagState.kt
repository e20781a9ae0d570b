package com.dranelix.android.base.ui.checkout.landing.model

import com.obrario.sdk.bag.model.Bag

/**
 * Where the checkout stands: the status of the last operation, which operation it was, and the
 * bag it left (null when the bag could not be had).
 */
data class CheckoutBagState(
    val status: CheckoutStatus,
    val transaction: CheckoutTransactionType,
    val bag: Bag? = null
)

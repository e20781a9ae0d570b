package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationListItem

/** Where the order confirmation stands: still loading, or its rows. */
sealed class CheckoutOrderConfirmationState {

    object Loading : CheckoutOrderConfirmationState()

    data class Success(val items: List<CheckoutOrderConfirmationListItem>) : CheckoutOrderConfirmationState()
}

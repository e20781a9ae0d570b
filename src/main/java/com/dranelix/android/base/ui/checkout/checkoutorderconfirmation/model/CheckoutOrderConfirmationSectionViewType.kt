/*
 * Names each kind of row in the order confirmation list; each row model reports one of these,
 * fixed, as its section view type.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

/**
 * The kinds of rows of the order confirmation list.
 */
enum class CheckoutOrderConfirmationSectionViewType {
    /**
     * Reordering these entries changes their ordinal values.
     */
    CheckoutOrderConfirmationExternalPayment,
    CheckoutOrderConfirmationComplete,
    CheckoutOrderConfirmationInfo,
    CheckoutOrderConfirmationNps,
    CheckoutOrderConfirmationConsideredPackaging,
    CheckoutOrderConfirmationBilling,
    CheckoutOrderConfirmationContact,
    CheckoutOrderConfirmationOrderItem,
    CheckoutOrderConfirmationShippingAddress,
    CheckoutOrderConfirmationOrderSummary,
    CheckoutOrderConfirmationRegister,
    CheckoutOrderConfirmationSustainability
}

package com.dranelix.android.base.ui.checkout.landing.model

/**
 * The checkout operation a state belongs to.
 */
sealed class CheckoutTransactionType

object InitCheckout : CheckoutTransactionType()
object RefreshCheckout : CheckoutTransactionType()
object SetPromotion : CheckoutTransactionType()
object DeletePromotion : CheckoutTransactionType()
object AddShippingAddress : CheckoutTransactionType()
object AddShippingMethod : CheckoutTransactionType()
object AddPackagingAndGiftingOption : CheckoutTransactionType()
object AddPaymentMethod : CheckoutTransactionType()
object AddBillingAddress : CheckoutTransactionType()
object CompletePurchase : CheckoutTransactionType()

/** The sections of the checkout that the customer fills in. */
enum class CheckoutSectionType {
    ShippingAddress,
    ShippingMethod,
    PackagingAndGifting,
    PaymentMethod,
    BillingAddress
}

package com.dranelix.android.base.ui.checkout.landing.model

/** Opens the address form; the two call sites of the view model set different flags. */
data class OpenAddressForm(
    val isBillingForm: Boolean = false,
    val allowCountryChange: Boolean = true,
    val openAsDialog: Boolean = false,
    val forceAdd: Boolean = false,
) : CheckoutEvents

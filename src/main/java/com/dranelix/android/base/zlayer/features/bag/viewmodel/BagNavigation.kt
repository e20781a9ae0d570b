/*
 * A closed set of destinations. The data classes carry what the target needs, and the four objects
 * carry nothing and are single instances. Because the type is sealed, a when over it can cover
 * every case without an else branch.
 */
package com.dranelix.android.base.zlayer.features.bag.viewmodel

import com.obrario.sdk.account.order.model.PaymentMethod

/**
 * Where the bag screen is asked to go.
 */
sealed class BagNavigation {
    data class PromptLogin(val asGuest: Boolean, val requestCode: Int, val isCheckout: Boolean) : BagNavigation()
    data class OpenCheckout(
        val asGuest: Boolean,
        val guestEmail: String?,
        val forcedPaymentMethod: PaymentMethod?
    ) : BagNavigation()
    /**
     * This has the same fields as OpenCheckout but is its own type, so a handler can route it
     * apart.
     */
    data class DebugOpenCheckout(
        val asGuest: Boolean,
        val guestEmail: String?,
        val forcedPaymentMethod: PaymentMethod?
    ) : BagNavigation()
    data class OpenProductDetails(
        val partNumber: String,
        val designer: String,
        val variantPartNumber: String?
    ) : BagNavigation()
    /**
     * The phone and email in these two rows are nullable, so the handler must cope with a missing
     * value.
     */
    data class LaunchCustomerCarePhoneIntent(val customerCarePhone: String?) : BagNavigation()
    data class LaunchCustomerCareEmailIntent(val customerCareEmail: String?) : BagNavigation()
    object NavigateToWhatsNew : BagNavigation()
    object NavigateToWishList : BagNavigation()
    object OpenNaptcha : BagNavigation()
    object OpenHelpPage : BagNavigation()
}

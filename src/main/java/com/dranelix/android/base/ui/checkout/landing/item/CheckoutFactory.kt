package com.dranelix.android.base.ui.checkout.landing.item

import com.dranelix.android.base.ui.checkout.landing.model.CheckoutBagState
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutListItem
import com.dranelix.api.client.core.env.Brand
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import java.util.Locale
import javax.inject.Inject

/**
 * The rows of the checkout list for a checkout state. The list shows only the row kinds the
 * checkout adapter has view holders for; no section row kind (addresses, shipping, packaging,
 * payment, promotion, duties consent) is written yet, so the list stays empty until they are.
 */
class CheckoutFactory @Inject constructor() {

    @Suppress("UNUSED_PARAMETER")
    fun create(
        checkoutBagState: CheckoutBagState,
        locale: Locale,
        brand: Brand,
        returnWindow: Int,
        isGuest: Boolean,
        hasUserAcceptedDduConsents: Boolean,
        promotion: String?,
        forcedPaymentMethod: PaymentMethod?,
    ): List<CheckoutListItem> = emptyList()

    /** The rows after the duties consent changed: no row of the list shows the consent yet. */
    @Suppress("UNUSED_PARAMETER")
    fun applyDduAcceptanceChange(items: List<CheckoutListItem>, hasUserAcceptedDduConsents: Boolean, bag: Bag?): List<CheckoutListItem> =
        items

    /** The rows after the promotion text changed: no row of the list holds the promotion field yet. */
    @Suppress("UNUSED_PARAMETER")
    fun applyPromoTextChange(items: List<CheckoutListItem>, promoApplyEnabled: Boolean): List<CheckoutListItem> = items
}

/*
 * Decides whether the order confirmation gets a considered-packaging item. One is built only when
 * the feature toggle is on, the shipping method type is exactly "STANDARD" and the brand reports
 * isTon. Otherwise, including a null shipping method, the result is null.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationConsideredPackaging
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.language.LanguageManager
import com.obrario.sdk.shippingdetails.model.ShippingMethod

class CheckoutOrderConfirmationConsideredPackagingModelMapper(
    private val languageManager: LanguageManager,
    private val brand: Brand
) {

    fun get(shippingMethod: ShippingMethod?): CheckoutOrderConfirmationConsideredPackaging? {
        return if (FeatureToggleUtils.enableConsidered()
            && shippingMethod?.type == SHIPPING_METHOD_STANDARD
            && brand.isTon
        ) {
            // The comparison ignores case, so a language ISO of "en" or "En" counts as English;
            // this flag is the item's only input.
            val isCurrentLanguageEN = languageManager.languageIso.equals(LANGUAGE_ISO_EN, ignoreCase = true)
            CheckoutOrderConfirmationConsideredPackaging(isCurrentLanguageEN)
        } else {
            null
        }
    }

    companion object {
        private const val SHIPPING_METHOD_STANDARD = "STANDARD"
        private const val LANGUAGE_ISO_EN = "EN"
    }
}

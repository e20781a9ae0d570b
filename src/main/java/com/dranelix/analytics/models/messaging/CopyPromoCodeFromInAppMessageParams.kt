/*
 * Packs an in-app message's title, campaign id and promo code into an analytics bundle, passing
 * each value through notAvailableIfEmptyOrNull first.
 */
package com.dranelix.analytics.models.messaging

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dranelix.analytics.extensions.notAvailableIfEmptyOrNull
import com.dranelix.analytics.models.AnalyticsParams

data class CopyPromoCodeFromInAppMessageParams(
    val messageTitle: String?,
    val campaignId: String?,
    val promoCode: String?
) : AnalyticsParams {

    /**
     * The key strings are the logged parameter names, so renaming one changes what the event
     * records.
     */
    override fun toBundle(): Bundle = bundleOf(
        "message_title" to messageTitle.notAvailableIfEmptyOrNull(),
        "campaign_id" to campaignId.notAvailableIfEmptyOrNull(),
        "promo_code" to promoCode.notAvailableIfEmptyOrNull()
    )
}

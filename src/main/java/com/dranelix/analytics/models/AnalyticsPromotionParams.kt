package com.dranelix.analytics.models

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * One promotion (a teaser of the CMS) as the promotion events report it: its creative, name, the
 * component it was shown in, its position (layout) and where it links to.
 */
data class AnalyticsPromotionParams(
    val creative: String?,
    val name: String?,
    val sourceComponent: String?,
    val position: String?,
    val linkType: String?,
) : AnalyticsParams {
    override fun toBundle(): Bundle = bundleOf(
        FirebaseAnalytics.Param.CREATIVE_NAME to creative,
        FirebaseAnalytics.Param.PROMOTION_NAME to name,
        FirebaseAnalytics.Param.LOCATION_ID to sourceComponent,
        FirebaseAnalytics.Param.CREATIVE_SLOT to position,
        FirebaseAnalytics.Param.PROMOTION_ID to linkType,
    )
}

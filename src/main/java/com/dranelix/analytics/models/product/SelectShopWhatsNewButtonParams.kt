/*
 * Builds a one-entry analytics bundle that holds the navigation category for the shop what's new
 * button.
 */
package com.dranelix.analytics.models.product

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dranelix.analytics.extensions.notAvailableIfEmptyOrNull
import com.dranelix.analytics.models.AnalyticsParams

data class SelectShopWhatsNewButtonParams(
    val navigationCategory: String?
) : AnalyticsParams {

    /**
     * bundleOf writes the navigation_category key even when the mapped value is null.
     */
    override fun toBundle(): Bundle =
        bundleOf("navigation_category" to navigationCategory.notAvailableIfEmptyOrNull())
}

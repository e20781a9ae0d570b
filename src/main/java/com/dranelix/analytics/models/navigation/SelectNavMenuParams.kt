/*
 * Turns two levels of navigation category into an analytics bundle, passing each value through
 * notAvailableIfEmptyOrNull.
 */
package com.dranelix.analytics.models.navigation

import android.os.Bundle
import com.dranelix.analytics.extensions.notAvailableIfEmptyOrNull
import com.dranelix.analytics.models.AnalyticsParams

data class SelectNavMenuParams (
        val navigationCategory: String?,
        val navigationCategory2: String?
) : AnalyticsParams {

    /**
     * Uses putString instead of bundleOf, so both values are stored as String entries under
     * navigation_category and navigation_category2.
     */
    override fun toBundle(): Bundle = Bundle().apply {
        putString("navigation_category", navigationCategory.notAvailableIfEmptyOrNull())
        putString("navigation_category2", navigationCategory2.notAvailableIfEmptyOrNull())
    }

}

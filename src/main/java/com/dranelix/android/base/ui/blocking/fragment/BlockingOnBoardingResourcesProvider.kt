/*
 * Holds optional localised resources shared across the process. Strings come from them when they
 * are set; otherwise they are read from the resources that the caller supplies.
 */
package com.dranelix.android.base.ui.blocking.fragment

import android.content.res.Resources
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
object BlockingOnBoardingResourcesProvider {

    var localisedResources: Resources? = null

    fun getLocalisedString(@StringRes resId: Int, fallbackResources: () -> Resources): String = (localisedResources
            ?: fallbackResources()).getString(resId)

}

/*
 * Lets a chosen Resources object override where onboarding strings are read from.
 */
package com.dranelix.android.blocking.onboarding

import android.content.res.Resources
import androidx.annotation.StringRes

object BlockingOnBoardingResourcesProvider {
    /**
     * This is shared global state, and when it is null every lookup calls the fallback lambda
     * instead.
     */
    var localisedResources: Resources? = null

    fun getLocalisedString(@StringRes id: Int, fallbackResources: () -> Resources) : String {
        return (localisedResources ?: fallbackResources.invoke()).getString(id)
    }
}

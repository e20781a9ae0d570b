/*
 * Reports a landing tab selection to analytics as a "top_menu" event labelled with the tab text,
 * followed by a screen view. The screen name is derived from the visible tab text by matching it
 * against the localized tab titles.
 */
package com.dranelix.android.base.ui.presenter.landing

import javax.inject.Inject
import android.app.Activity
import android.content.Context

import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.R
import com.dranelix.core.qualifiers.ForApplication

class LandingTracker @Inject constructor(@ForApplication private val context: Context,
                     private val trackerFacade: TrackerFacade) {

    fun trackSelectedTab(activity: Activity, pageName: String, tabText: String) {
        trackerFacade.trackEvent("top_menu", pageName, "top menu", tabText)
        trackerFacade.trackScreen(activity, getScreenNameFromLandingTab(tabText))
    }

    /**
     * Matching ignores case and uses the same string resources as the tab titles. Tabs without a
     * match, such as the sale or porter tab, get an empty screen name.
     */
    private fun getScreenNameFromLandingTab(tabName: String): String {
        return when {
            tabName.equals(context.getString(R.string.fragment_name_event), ignoreCase = true) -> "home"
            tabName.equals(context.getString(R.string.fragment_name_whats_new), ignoreCase = true) -> "just in"
            tabName.equals(context.getString(R.string.fragment_name_categories), ignoreCase = true) -> "categories"
            tabName.equals(context.getString(R.string.fragment_name_designers), ignoreCase = true) -> "designers"
            else -> ""
        }
    }
}

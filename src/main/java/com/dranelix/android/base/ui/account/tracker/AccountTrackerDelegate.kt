/*
 * Turns account-screen actions into analytics events and sends them through the injected tracker
 * facade. Each method builds one or two AnalyticsEvent objects from its arguments and passes them
 * to trackEvent in order.
 */
package com.dranelix.android.base.ui.account.tracker

import javax.inject.Inject
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent

class AccountTrackerDelegate @Inject constructor(private val appTracker: TrackerFacade) : IAccountTrackerDelegate {

    override fun trackLogout(pageName: String, screenName: String, pageType:String, pageTitle:String) {
        // A logout sends two events: first a custom event with fixed labels ("sign_out",
        // "hamburger menu", "log out"), then the dedicated Logout event. pageName feeds only the
        // first one.
        appTracker.trackEvent(AnalyticsEvent.CustomGAEvent("sign_out", pageName, "hamburger menu", "log out", screenName, pageType, pageTitle))
        appTracker.trackEvent(AnalyticsEvent.Logout(screenName, pageType, pageTitle))
    }

    override fun trackOpenEmailPreferences(screenName: String, pageType:String, pageTitle:String) {
        appTracker.trackEvent(AnalyticsEvent.OpenEmailPreferences(screenName, pageType, pageTitle))
    }

    override fun trackScreenView(pageName: String, screenName: String, pageType: String) {
        // Note pageName goes to screenName and screenName to pageScreenName.
        appTracker.trackEvent(AnalyticsEvent.ScreenView(screenName = pageName, pageScreenName = screenName, pageType = pageType))
    }
}

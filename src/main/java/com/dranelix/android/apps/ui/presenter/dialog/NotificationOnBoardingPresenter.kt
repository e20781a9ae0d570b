/*
 * Handles the user's answer from the notification onboarding dialog. If the system blocks
 * notifications, it opens the system-settings dialog and stores nothing. Otherwise it logs two
 * analytics events, stores the choice and refreshes the notification preferences and the
 * abandoned-bag manager. The Factory keeps the exception handler and passes it to each presenter
 * it creates.
 */
package com.dranelix.android.apps.ui.presenter.dialog

import com.dranelix.android.apps.core.notifications.local.AbandonedBagManager
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.apps.ui.fragment.dialog.NotificationOnBoardingFragment
import com.dranelix.android.base.ui.fragment.dialog.NotificationSystemSettingsDialogFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.AnalyticsUtils
import com.dranelix.android.base.utils.NotificationUtils

import javax.inject.Inject

class NotificationOnBoardingPresenter(fragment: NotificationOnBoardingFragment?,
                                      uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
                                      connectivityStateFlow: ConnectivityStateFlow?)
    : BasePresenter<NotificationOnBoardingFragment>(fragment, connectivityStateFlow) {

    fun onSettingSaved(accepts: Boolean) {
        val notificationUtils = NotificationUtils.getInstance()
        // In the blocked branch the accepts value is ignored, and the user is sent to the
        // system-settings dialog instead.
        if (notificationUtils.isNotificationBlockedBySystem) {
            // If the fragment has no activity, the safe calls leave both the manager and the
            // transaction null.
            val fragmentManager = fragment.activity?.supportFragmentManager
            val fragmentTransaction = fragmentManager?.beginTransaction()
            val notificationSystemSettingsDialogFragment = NotificationSystemSettingsDialogFragment.newInstance()
            notificationSystemSettingsDialogFragment.show(
                    fragmentTransaction,
                    NotificationSystemSettingsDialogFragment.NOTIFICATION_SYSTEM_SETTINGS_FRAGMENT_TAG)
        } else {

            // The tracked fragment is null when the activity is not a BaseActionBarActivity.
            AnalyticsUtils.getInstance().trackEvent(
                (fragment.activity as? BaseActionBarActivity)?.currentFragment,
                "Nav Drawer - notification settings toggle selected")
            // The label is taken from the state before the update, so notifications that are
            // currently enabled are logged as "notifications - off".
            val action = if (notificationUtils.isNotificationEnabled) "notifications - off" else "notifications - on"
            AnalyticsUtils.getInstance().trackCeddlEvent((fragment.activity as? BaseActionBarActivity)?.currentFragment,
                action, "marketing comms options", "app settings", "intent to change status")

            // The new choice is written first, and both refresh calls run after it is stored.
            notificationUtils.updateNotificationPreferenceValues(accepts)
            NotificationUtils.getInstance().updateNotificationPreferences()
            AbandonedBagManager.updateAbandonedBagManager()
        }
    }

    /**
     * The handler is kept as a property here so that create can pass it to each new presenter.
     */
    class Factory @Inject constructor(private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
                                      connectivityStateFlow: ConnectivityStateFlow?)
        : BasePresenter.Factory<NotificationOnBoardingFragment, NotificationOnBoardingPresenter>(connectivityStateFlow) {
        override fun create(fragment: NotificationOnBoardingFragment?): NotificationOnBoardingPresenter {
            return NotificationOnBoardingPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow)
        }
    }
}

/*
 * Manages the notification on/off setting behind a settings dialog: it sets the switch from the
 * stored preference and handles the user's choice. When the system blocks notifications, it shows
 * the system-settings dialog instead of changing anything. Otherwise it records two analytics
 * events, then updates the preference values and the abandoned-bag manager in a fixed order. All
 * notification state is read from and written to the shared NotificationUtils instance.
 */
package com.dranelix.android.apps.ui.presenter.dialog

import androidx.fragment.app.FragmentTransaction
import androidx.appcompat.widget.SwitchCompat

import com.dranelix.android.apps.core.notifications.local.AbandonedBagManager
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsFragment
import com.dranelix.android.base.ui.fragment.dialog.NotificationSystemSettingsDialogFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.AnalyticsUtils
import com.dranelix.android.base.utils.NotificationUtils

import javax.inject.Inject

class NotificationSettingsPresenter(fragment: NotificationSettingsFragment?,
                                    uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
                                    connectivityStateFlow: ConnectivityStateFlow?)
    : BasePresenter<NotificationSettingsFragment>(fragment, connectivityStateFlow) {

    /**
     * Only reads the current enabled flag into the switch, so the switch matches the stored state
     * before the user interacts with it.
     */
    fun prepareNotificationToggle(notificationSwitch: SwitchCompat) {
        val notificationUtils = NotificationUtils.getInstance()
        notificationSwitch.isChecked = notificationUtils.isNotificationEnabled
    }

    fun onSuccess(accepts: Boolean) {
        val notificationUtils = NotificationUtils.getInstance()
        // A system-level block ends the call here, so `accepts` is ignored and nothing is tracked
        // or saved.
        if (notificationUtils.isNotificationBlockedBySystem) {
            // The transaction is begun on the hosting activity's support fragment manager when the
            // fragment has an activity.
            var fragmentTransaction: FragmentTransaction? = null
            fragment.activity?.supportFragmentManager?.let {
                fragmentTransaction = it.beginTransaction()
            }
            val notificationSystemSettingsDialogFragment = NotificationSystemSettingsDialogFragment.newInstance()
            notificationSystemSettingsDialogFragment.show(fragmentTransaction,
                    NotificationSystemSettingsDialogFragment.NOTIFICATION_SYSTEM_SETTINGS_FRAGMENT_TAG)
            return
        }

        val analyticsUtils = AnalyticsUtils.getInstance()

        analyticsUtils.trackEvent((fragment.activity as? BaseActionBarActivity)?.currentFragment,
                "Nav Drawer - notification settings toggle selected")

        // The label comes from the state before the update: if notifications are currently
        // enabled, the event records "notifications - off" as the intended change.
        analyticsUtils.trackCeddlEvent((fragment.activity as? BaseActionBarActivity)?.currentFragment,
                if (notificationUtils.isNotificationEnabled) "notifications - off" else "notifications - on",
                "marketing comms options",
                "app settings",
                "intent to change status")

        // Stores the new choice first, then applies the preferences, and only then refreshes the
        // abandoned-bag manager.
        notificationUtils.updateNotificationPreferenceValues(accepts)
        NotificationUtils.getInstance().updateNotificationPreferences()
        AbandonedBagManager.updateAbandonedBagManager()
    }

    class Factory @Inject constructor(private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
                                      connectivityStateFlow: ConnectivityStateFlow?)
        : BasePresenter.Factory<NotificationSettingsFragment, NotificationSettingsPresenter>(connectivityStateFlow) {

        override fun create(fragment: NotificationSettingsFragment?): NotificationSettingsPresenter {
            return NotificationSettingsPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow)
        }
    }
}

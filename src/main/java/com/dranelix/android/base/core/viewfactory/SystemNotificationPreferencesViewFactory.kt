package com.dranelix.android.base.core.viewfactory

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/** Opens the system settings of this app's notifications, where the user can turn them on. */
object SystemNotificationPreferencesViewFactory {

    @JvmStatic
    fun show(activity: Activity) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }
}

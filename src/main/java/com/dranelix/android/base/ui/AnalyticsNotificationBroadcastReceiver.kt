/*
 * Listens for broadcasts and, when one carries a true
 * INTERNAL_EVENT_ABBA_PUSH_NOTIFICATION_DISMISSED extra, reports an abandoned-basket notification
 * dismissal through the Hilt-injected tracker, passing along the intent's data URI.
 */
package com.dranelix.android.base.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.core.extensions.orFalse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AnalyticsNotificationBroadcastReceiver : Hilt_AnalyticsNotificationBroadcastReceiver() {

    @Inject
    lateinit var appTracker: TrackerFacade

    private fun trackAbbaNotificationDismissedEvent(uri: Uri?) {
        appTracker.trackEvent(
                AnalyticsEvent.DismissAbbaNotification(
                        componentId = "notification",
                        data1 = "abandoned basket",
                        data2 = "push deep link - rejected",
                        data3 = "user reject a push notification",
                        deeplinkUrl = uri?.toString() ?: ""
                )
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt performs field injection in the generated base class's onReceive, so appTracker is
        // uninitialised unless this call comes first.
        super.onReceive(context, intent)

        // A missing extras bundle or a missing key both become false through orFalse, so such
        // intents track nothing. A null intent.data is sent as an empty deep link.
        intent.extras?.getBoolean(
                "INTERNAL_EVENT_ABBA_PUSH_NOTIFICATION_DISMISSED"
        ).orFalse().also { if (it) trackAbbaNotificationDismissedEvent(intent.data) }
    }
}

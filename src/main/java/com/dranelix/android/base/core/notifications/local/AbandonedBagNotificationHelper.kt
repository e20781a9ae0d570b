package com.dranelix.android.base.core.notifications.local

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the abandoned bag check on demand, outside the scheduled job: the check the job's service
 * makes (bag age, notification text, bag image), run directly as the older drawer did. A forced
 * check (debug builds) notifies even within the time threshold.
 */
class AbandonedBagNotificationHelper @Inject constructor() {

    @Suppress("UNUSED_PARAMETER")
    suspend fun checkForAbandonedBag(context: Context, isForceCheckForAbandon: Boolean = false) {
        // The service shows a toast and posts the notification, so it runs on the main thread.
        withContext(Dispatchers.Main) {
            AbandonedBagNotificationService().checkForAbandonedBag(isForceCheckForAbandon)
        }
    }
}

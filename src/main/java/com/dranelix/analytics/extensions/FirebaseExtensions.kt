package com.dranelix.analytics.extensions

import com.dranelix.core.utils.ApplicationUtils
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.tasks.await

/** The current Firebase Analytics session's id; null when there is none or it can't be read. */
suspend fun getFirebaseSessionId(): Long? =
    runCatching { FirebaseAnalytics.getInstance(ApplicationUtils.appContext).sessionId.await() }.getOrNull()

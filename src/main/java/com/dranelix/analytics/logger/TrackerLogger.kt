package com.dranelix.analytics.logger

import com.dranelix.core.L
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Logs what each analytics SDK is sent, under the SDK's tag.
 */
@Singleton
class TrackerLogger @Inject constructor() {

    fun log(tag: TrackerTag, message: String) {
        L.d(L.LogType.ANALYTICS, tag.name, message)
    }
}

package com.dranelix.room.entity

import com.dranelix.analytics.GTMDataLayer
import java.util.Date

/** One analytics call in the debug history: when it was sent and whether it was a page or an event. */
data class AnalyticsEvent(
    val date: Date,
    val analyticsType: GTMDataLayer.AnalyticsType
)

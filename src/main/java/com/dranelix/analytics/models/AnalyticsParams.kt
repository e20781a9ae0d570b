package com.dranelix.analytics.models

import android.os.Bundle

/** The parameters of an analytics event, as the analytics SDK takes them. */
interface AnalyticsParams {
    fun toBundle(): Bundle
}

/*
 * Declares how analytics parameter bundles are built: suspending defaults, optionally for a given
 * event, and composed parameters.
 */
package com.dranelix.analytics.wrappers.delegate

import android.os.Bundle

import com.dranelix.analytics.models.AnalyticsEvent

interface IMetadataDelegate {
    suspend fun getDefaultEventParamsBundle(analyticsEvent: AnalyticsEvent? = null): Bundle
    fun composeEventParams(parameters: Bundle?): Bundle
}

package com.dranelix.android.base.utils

import android.net.Uri
import com.dranelix.analytics.TrackerFacade

/**
 * The parameters a link that opened the app carries for the affiliate that sent it: its query
 * parameters by name. A link that is not hierarchical (no query to read) gives none and is
 * reported to the tracker.
 */
fun getAffiliateParams(url: String, appTracker: TrackerFacade): HashMap<String, String?> =
    try {
        val uri = Uri.parse(url)
        HashMap(uri.queryParameterNames.associateWith { uri.getQueryParameter(it) })
    } catch (exception: UnsupportedOperationException) {
        appTracker.trackNonFatal(exception)
        HashMap()
    }

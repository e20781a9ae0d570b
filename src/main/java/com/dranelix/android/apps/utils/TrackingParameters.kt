/*
 * Holds process-wide tracking values that any caller can change; each starts as an empty string,
 * and @JvmStatic lets Java callers reach them as static getters and setters.
 */
package com.dranelix.android.apps.utils

object TrackingParameters {
    @JvmStatic
    var UTM_SOURCE_VALUE: String = ""
    @JvmStatic
    var UTM_MEDIUM_VALUE: String = ""
    @JvmStatic
    var UTM_CAMPAIGN_VALUE: String = ""
    @JvmStatic
    var UTM_TERM_VALUE: String = ""
    @JvmStatic
    var CM_MMC_VALUE: String = ""
    @JvmStatic
    var GCLID_VALUE: String = ""
    @JvmStatic
    var TP_VALUE: String = ""
}

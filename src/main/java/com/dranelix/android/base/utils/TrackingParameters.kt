package com.dranelix.android.base.utils

/**
 * Used to keep track of possible UTM, TP parameters.
 */
object TrackingParameters {
    /**
     * Process-wide values that start empty; every reader sees whatever was last assigned.
     */
    @JvmStatic var UTM_SOURCE_VALUE = ""
    @JvmStatic var UTM_MEDIUM_VALUE = ""
    @JvmStatic var UTM_CAMPAIGN_VALUE = ""
    @JvmStatic var UTM_TERM_VALUE = ""
    @JvmStatic var GCLID_VALUE = ""
    @JvmStatic var CM_MMC_VALUE = ""
    @JvmStatic var TP_VALUE = ""
    @JvmStatic var URI_VALUE = ""
}

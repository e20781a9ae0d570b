package com.dranelix.android.base.utils

import com.dranelix.android.base.NapApplication

/**
 * LoggingUtils as the drawer's debug toggle reaches it: the application component injects its
 * setting on first use.
 */
fun LoggingUtils.getInstance(): LoggingUtils = apply {
    if (!isInjected) httpLoggingAppSetting = NapApplication.getComponent().httpLoggingAppSetting()
}

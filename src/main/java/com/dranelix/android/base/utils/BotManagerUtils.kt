/*
 * Builds the app's User-Agent string from string resources, the device type, the Android release
 * and the display's scaled density. It also supplies bot-manager sensor data from CYFMonitor,
 * either as a header map or as a raw value.
 */
package com.dranelix.android.base.utils

import android.os.Build
import com.akamai.botman.CYFMonitor
import com.dranelix.android.base.R

object BotManagerUtils {

@JvmStatic fun getAppUserAgent(): String {
    val resources = ApplicationResourceUtils.getResources()
    // The is_tablet resource flag chooses between the tablet and phone tokens.
    val userAgent: String = if (resources.getBoolean(R.bool.is_tablet)) {
        resources.getString(R.string.user_agent_tablet)
    } else {
        resources.getString(R.string.user_agent_phone)
    }
    val deviceUserAgent =  resources.getString(R.string.user_agent_android) + " " + Build.VERSION.RELEASE
    val density: String = resources.displayMetrics.scaledDensity.toString()
    var appUserAgent = resources.getString(R.string.user_agent) + "/"
    // The result has the form "<user_agent>/2020.39 <device token>; <android label> <release>;
    // <density>".
    appUserAgent += "2020.39 $userAgent; $deviceUserAgent; $density"
    return appUserAgent
}

/**
 * Each call reads fresh sensor data rather than reusing an earlier value.
 */
@JvmStatic fun getBotManagerHeaders(): Map<String, String> = mapOf(SENSOR_DATA_HEADER_KEY to CYFMonitor.getSensorData())

@JvmStatic fun getBotManagerHeaderValue(): String = CYFMonitor.getSensorData()

private const val SENSOR_DATA_HEADER_KEY = "X-acf-sensor-data"
}

package com.obrario.sdk.core.application

/** The app's environment sent with CMS requests. */
interface EnvInfo {
    val appVersion: String?
    val deviceType: DeviceType?
    var langId: String?
}

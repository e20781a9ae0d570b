package com.obrario.sdk.core.application

/** The kind of device, sent to the CMS as its `deviceType` parameter. */
enum class DeviceType(val value: String) {
    PHONE("phone"),
    TABLET("tablet")
}

package com.dranelix.persistence.models

/**
 * Whether the app's or the device's language changed since the user last confirmed the language,
 * and the app language then in use.
 */
data class LanguageManagement(
    val isAppLanguageChanged: Boolean = false,
    val isDeviceLanguageChanged: Boolean = false,
    val language: String = ""
)

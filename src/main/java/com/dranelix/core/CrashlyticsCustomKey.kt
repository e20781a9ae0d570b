package com.dranelix.core

/**
 * Keys of the custom values attached to crash reports.
 */
enum class CrashlyticsCustomKey(val key: String) {
    ACCESSIBILITY_ENABLED("accessibility_enabled"),
    CONNECTION_TYPE("connection_type"),
    COUNTRY("country"),
    IS_EIP("is_eip"),
    LOGGED_IN("logged_in")
}

package com.dranelix.persistence.models

/**
 * The notification channels the user has enabled; empty when notifications are off.
 */
class NotificationPreference {
    var enabledNotifications: Set<String>? = null
}

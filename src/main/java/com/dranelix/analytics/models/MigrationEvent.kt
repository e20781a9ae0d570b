package com.dranelix.analytics.models

/**
 * An event of the migration tracking as TrackerFacade.track sends it: its key, its values and
 * whether the migration tracking was on when it was built.
 */
interface MigrationEvent {
    val key: String
    val values: Map<String, String>
    val isEnabled: Boolean
}

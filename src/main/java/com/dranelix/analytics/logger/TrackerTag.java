/*
 * Lists the tracker kinds as enum constants, and getEntries returns a Kotlin EnumEntries view
 * built once from values() when the class loads.
 */
package com.dranelix.analytics.logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TrackerTag {
    GOOGLE_ANALYTICS,
    FIREBASE,
    OPTIMIZELY,
    ADJUST,
    OTHER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

package com.dranelix.analytics.logger;

import W5.a_2;
import W5.b_2;

public enum TrackerTag {
    GOOGLE_ANALYTICS,
    FIREBASE,
    OPTIMIZELY,
    ADJUST,
    OTHER;

    /**
     * Built once when the class loads, from values(), so it follows the declaration order of the
     * constants.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}

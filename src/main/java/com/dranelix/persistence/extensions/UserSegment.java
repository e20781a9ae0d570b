/*
 * Tags that record which group a segment name came from; getUserSegments produces only the first
 * three and never SEGMENT_DEBUG.
 */
package com.dranelix.persistence.extensions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserSegment {
    SEGMENT_LEVEL_OF_SERVICE,
    SEGMENT_CUSTOMER,
    SEGMENT_MARKETING,
    SEGMENT_DEBUG;

    private static final EnumEntries<UserSegment> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UserSegment> getEntries() {
        return $ENTRIES;
    }
}

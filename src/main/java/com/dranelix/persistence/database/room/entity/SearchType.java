/*
 * Four search kinds in fixed declaration order; getEntries hands back one entries list built once
 * from values() when the enum loads.
 */
package com.dranelix.persistence.database.room.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchType {
    DEFAULT,
    PRODUCT,
    DESIGNER,
    CATEGORY;

    private static final EnumEntries<SearchType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SearchType> getEntries() {
        return $ENTRIES;
    }
}

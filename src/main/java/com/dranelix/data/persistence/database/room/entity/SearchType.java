/*
 * Lists the kinds of saved search, with an entries list built once from values() and returned
 * unchanged by getEntries().
 */
package com.dranelix.data.persistence.database.room.entity;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SearchType {
    DEFAULT,
    PRODUCT,
    DESIGNER,
    CATEGORY;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

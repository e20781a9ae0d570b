package com.dranelix.data.persistence.database.room.entity;

import unnamed.CoroutineUtils;
import unnamed.EnumEntries;

public enum SearchType {
    DEFAULT,
    PRODUCT,
    DESIGNER,
    CATEGORY;

    /**
     * Built once from values(), so every getEntries() call returns this same instance.
     */
    private static final EnumEntries ENTRIES = CoroutineUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

package com.dranelix.common.models;

import unnamed.CoroutineUtils;
import unnamed.EnumEntryList;

public enum Brand {
    NAP,
    MRP,
    TON;

    /**
     * Built once, so getEntries returns the same list on every call instead of copying values().
     */
    private static final EnumEntryList $ENTRIES = CoroutineUtils.entriesOf(values());

    public final boolean isNap() {
        return this == NAP;
    }

    public final boolean isMrp() {
        return this == MRP;
    }

    public final boolean isTon() {
        return this == TON;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}

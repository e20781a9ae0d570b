/*
 * Lists three brands with one identity check per brand; the entries list is built once from
 * values() when the enum class loads, so getEntries returns the same shared list, in declaration
 * order, on each call.
 */
package com.dranelix.common.models;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Brand {
    NAP,
    MRP,
    TON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final boolean isNap() {
        return this == NAP;
    }

    public final boolean isMrp() {
        return this == MRP;
    }

    public final boolean isTon() {
        return this == TON;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

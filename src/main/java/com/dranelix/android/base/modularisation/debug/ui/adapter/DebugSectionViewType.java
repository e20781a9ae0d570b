/*
 * Declares one constant, DebugItem. getEntries returns an EnumEntries list built once from
 * values() at class initialisation and reused on every call.
 */
package com.dranelix.android.base.modularisation.debug.ui.adapter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DebugSectionViewType {
    DebugItem;

    private static final EnumEntries<DebugSectionViewType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DebugSectionViewType> getEntries() {
        return $ENTRIES;
    }
}

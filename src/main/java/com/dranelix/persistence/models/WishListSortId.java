/*
 * Sort choices for a wish list, each tied to an integer id kept in the nested Ids holder.
 */
package com.dranelix.persistence.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WishListSortId {
    AVAILABILITY(Ids.AVAILABILITY_ID),
    RECENTLY_ADDED(Ids.RECENTLY_ADDED_ID),
    HIGH_TO_LOW(Ids.HIGH_TO_LOW_ID),
    LOW_TO_HIGH(Ids.LOW_TO_HIGH_ID);

    private static final EnumEntries<WishListSortId> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The ids are neither ordinals nor in declaration order: AVAILABILITY has ordinal 0 but value
     * 12, and no constant uses 10, so look values up by getValue and not by position.
     */
    private final int value;

    WishListSortId(int value) {
        this.value = value;
    }

    public static EnumEntries<WishListSortId> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    private static final class Ids {

        public static final Ids INSTANCE = new Ids();

        public static final int AVAILABILITY_ID = 12;
        public static final int RECENTLY_ADDED_ID = 11;
        public static final int HIGH_TO_LOW_ID = 9;
        public static final int LOW_TO_HIGH_ID = 8;

        private Ids() {
        }
    }
}

/*
 * Availability filters for a wish list, each carrying a fixed integer id from the nested Ids
 * holder, read through getValue.
 */
package com.dranelix.persistence.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WishListAvailabilityId {
    IN_STOCK(Ids.IN_STOCK_ID),
    OUT_OF_STOCK(Ids.OUT_OF_STOCK_ID),
    LAST_ITEM(Ids.LAST_ITEM_ID),
    LOW_STOCK(Ids.LOW_STOCK_ID),
    CLEARANCE_IN_STOCK(Ids.CLEARANCE_IN_STOCK_ID),
    BACK_IN_STOCK(Ids.BACK_IN_STOCK_ID);

    private static final EnumEntries<WishListAvailabilityId> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The ids run from 1 to 6 in declaration order, so each value is its ordinal plus one:
     * LOW_STOCK has ordinal 3 and value 4.
     */
    private final int value;

    WishListAvailabilityId(int value) {
        this.value = value;
    }

    public static EnumEntries<WishListAvailabilityId> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Keeping the ids in a nested class lets the arguments of the enum constants name them.
     */
    private static final class Ids {

        public static final Ids INSTANCE = new Ids();

        public static final int IN_STOCK_ID = 1;
        public static final int OUT_OF_STOCK_ID = 2;
        public static final int LAST_ITEM_ID = 3;
        public static final int LOW_STOCK_ID = 4;
        public static final int CLEARANCE_IN_STOCK_ID = 5;
        public static final int BACK_IN_STOCK_ID = 6;

        private Ids() {
        }
    }
}

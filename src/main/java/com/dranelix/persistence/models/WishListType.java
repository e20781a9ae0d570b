/*
 * The kinds of wish list; getWishListType returns only PRIMARY, STANDARD, PERSONAL_SHOPPER or
 * OTHER, and never ALERT, CLOSET or SHARED.
 */
package com.dranelix.persistence.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WishListType {
    PRIMARY,
    STANDARD,
    ALERT,
    CLOSET,
    PERSONAL_SHOPPER,
    SHARED,
    OTHER;

    private static final EnumEntries<WishListType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WishListType> getEntries() {
        return $ENTRIES;
    }
}

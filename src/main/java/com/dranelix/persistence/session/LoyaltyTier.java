/*
 * Three loyalty tiers in the declaration order SILVER, GOLD, PLATINUM, with a cached entries list
 * returned by getEntries.
 */
package com.dranelix.persistence.session;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoyaltyTier {
    SILVER,
    GOLD,
    PLATINUM;

    private static final EnumEntries<LoyaltyTier> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LoyaltyTier> getEntries() {
        return $ENTRIES;
    }
}

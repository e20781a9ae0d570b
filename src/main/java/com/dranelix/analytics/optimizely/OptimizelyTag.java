/*
 * Names the Optimizely event tags, each constant holding the key string returned by getTagName;
 * getEntries returns the constants as Kotlin EnumEntries.
 */
package com.dranelix.analytics.optimizely;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OptimizelyTag {
    ORDER_ID("orderId"),
    REVENUE("revenue"),
    TOTAL_REVENUE_EUROS("totalRevenueEuros"),
    /**
     * Stored as unitQty, a camelCase key like the other tag names in this enum.
     */
    UNIT_QUANTITY("unitQty"),
    UNIT_TOTAL_REVENUE_EUROS("unitTotalRevenueEuros"),
    VALUE("value");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String tagName;

    OptimizelyTag(String name) {
        tagName = name;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getTagName() {
        return tagName;
    }
}

/*
 * Four badge kinds, UNKNOWN among them, together with a cached Kotlin entries list.
 */
package com.obrario.sdk.product.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BadgeType {
    MERCHANDISING,
    STOCK,
    JIT,
    UNKNOWN;

    /**
     * Built once from values(), so getEntries hands back the same list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

/*
 * Four source values with a cached entries list. isNotFeatured is true for every value except
 * FEATURED, so RECOMMENDATION, RECENTLY_VIEWED and OTHER all return true.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OpenProductDetailsSource {
    RECOMMENDATION, FEATURED, RECENTLY_VIEWED, OTHER;

    private static final EnumEntries<OpenProductDetailsSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OpenProductDetailsSource> getEntries() {
        return $ENTRIES;
    }

    public final boolean isNotFeatured() {
        return this != FEATURED;
    }
}

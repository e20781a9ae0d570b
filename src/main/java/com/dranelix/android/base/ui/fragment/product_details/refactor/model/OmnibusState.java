/*
 * Three-way result of comparing a price with the selling price; getEntries exposes the constants
 * in declaration order through a list built once.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OmnibusState {
    GREATER_THAN_SELLING_PRICE,
    LESS_THAN_SELLING_PRICE,
    EQUAL_TO_SELLING_PRICE;

    private static final EnumEntries<OmnibusState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OmnibusState> getEntries() {
        return $ENTRIES;
    }
}

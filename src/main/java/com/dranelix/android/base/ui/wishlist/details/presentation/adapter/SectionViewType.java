/*
 * Six section kinds in declaration order; the Kotlin entries list is built once from values() and
 * shared by every getEntries call.
 */
package com.dranelix.android.base.ui.wishlist.details.presentation.adapter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SectionViewType {
    Divider,
    ProductSummary,
    Recommendations,
    AdditionalActions,
    Information,
    Buttons;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

/*
 * Single-constant FormType for the wish list name field; getEntries returns a list built once
 * holding that constant.
 */
package com.dranelix.android.apps.core.validation.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WishListNameFormType implements FormType {
    WISH_LIST_NAME;

    public static EnumEntries<WishListNameFormType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

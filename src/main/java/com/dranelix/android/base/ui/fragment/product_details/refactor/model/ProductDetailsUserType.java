/*
 * Four user types in declaration order; getEntries returns one list built from values() when the
 * enum class is initialised, so repeated calls share it instead of copying the array.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductDetailsUserType {
    USER_TYPE_NORMAL, USER_TYPE_EIP_DEDICATED, USER_TYPE_EIP, USER_TYPE_PLATINUM;

    private static final EnumEntries<ProductDetailsUserType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProductDetailsUserType> getEntries() {
        return $ENTRIES;
    }
}

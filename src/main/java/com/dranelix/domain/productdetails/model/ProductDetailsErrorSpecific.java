/*
 * Declares ProductDetailsErrorSpecific as an ApiErrorSpecificType with one UNKNOWN_ERROR kind,
 * whose cached EnumEntries holds exactly that constant.
 */
package com.dranelix.domain.productdetails.model;

import com.dranelix.common.models.errors.ApiErrorSpecificType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductDetailsErrorSpecific implements ApiErrorSpecificType {
    UNKNOWN_ERROR;
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}

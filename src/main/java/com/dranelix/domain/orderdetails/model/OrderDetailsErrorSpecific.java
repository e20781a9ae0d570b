/*
 * Lists the specific error kinds for order details as ApiErrorSpecificType constants and exposes
 * them through a cached EnumEntries list.
 */
package com.dranelix.domain.orderdetails.model;

import com.dranelix.common.models.errors.ApiErrorSpecificType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderDetailsErrorSpecific implements ApiErrorSpecificType {
    INVALID_ERROR,
    NOT_AUTHORISED_ERROR,
    USER_TYPE_ERROR,
    ORDER_ID_EMPTY_ERROR,
    INVALID_STORE_ID_ERROR,
    RETURN_DOCUMENTS_ERROR_REPRINT,
    RETURN_ORDER_DETAILS_ERROR,
    INVALID_DATE_ERROR,
    INVALID_PAGE_NUMBER_ERROR,
    INVALID_PAGE_SIZE_ERROR;
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
    /**
     * Built from values() once all ten constants exist, so getEntries returns them in declaration
     * order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}

/*
 * Error codes for the account area, each usable where an ApiErrorSpecificType is expected, grouped
 * as general profile fields, detail and password changes, addresses, and password recovery. The
 * constants hold no fields, so a code is told apart only by which constant it is.
 */
package com.dranelix.domain.account.model;

import com.dranelix.common.models.errors.ApiErrorSpecificType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountErrorSpecific implements ApiErrorSpecificType {
    /**
     * Declared first, so its ordinal is 0; inserting or reordering constants shifts every later
     * ordinal and the order that getEntries reports.
     */
    UNKNOWN_ERROR,

    FIRST_NAME_NOT_PROVIDED,
    LAST_NAME_NOT_PROVIDED,
    COUNTRY_NOT_PROVIDED,
    RESERVATIONS_ERROR,

    //Change details
    DETAILS_MISSING_FIELD,
    DETAILS_EXISTING_EMAIL,
    DETAILS_PASSWORD_SAME,
    DETAILS_PASSWORD_SIZE,
    DETAILS_PASSWORD_INVALID_MAX_CONSECUTIVE_CHAR,
    DETAILS_PASSWORD_INVALID_MAX_CHAR,
    DETAILS_PASSWORD_REQUIRES_LETTER,
    DETAILS_PASSWORD_REQUIRES_NUMBER,
    DETAILS_PASSWORD_SAME_OLD,
    DETAILS_PASSWORD_CONTAINS_EMAIL,
    DETAILS_PASSWORD_COMMONLY_USED,
    DETAILS_PASSWORD_CONTAINS_SPACES,
    DETAILS_PASSWORD_CONTAINS_WORD_PASSWORD,
    DETAILS_NO_CREDIT,

    //Addresses
    ADDRESS_ERROR_UNKNOWN,
    ADDRESS_ERROR_COUNTRY_INVALID,
    ADDRESS_ERROR_TYPE_NOT_PROVIDED,
    ADDRESS_ERROR_TYPE_INVALID,
    ADDRESS_ERROR_PRIMARY_SHIPPING_INVALID,
    ADDRESS_ERROR_PRIMARY_SHIPPING_ADDRESS_TYPE,
    ADDRESS_ERROR_PRIMARY_BILLING_INVALID,
    ADDRESS_ERROR_PRIMARY_BILLING_ADDRESS_INVALID,
    ADDRESS_ERROR_UPDATE_TRANSIENT_ADDRESS_ERROR,
    ADDRESS_ERROR_INVALID_PRIMARY_ADDRESS_FLAG,
    ADDRESS_ERROR_NOT_ALLOWED_SELF_ADDRESS,
    ADDRESS_ERROR_SELF_ADDRESS_EMAIL,
    ADDRESS_ERROR_DELETE_TRANSIENT,

    //Recover password
    RECOVER_PASSWORD_ERROR_UNKNOWN;

    /**
     * Built once when the enum is initialized, so every getEntries call returns the same list in
     * declaration order rather than the new array that values() makes on each call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

/*
 * Lists the user-related error kinds as ApiErrorSpecificType constants, from general and account
 * cases through password rules, email and reset-password cases. Its EnumEntries is cached once
 * from values() in declaration order.
 */
package com.dranelix.domain.user.model;

import com.dranelix.common.models.errors.ApiErrorSpecificType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserErrorSpecific implements ApiErrorSpecificType {
    UNKNOWN_ERROR,
    DEFAULT_ERROR,
    MAX_ATTEMPTS,
    CONSENT_REQUIRED,
    ACCOUNT_EXISTS,
    /**
     * The password-rule kinds run from here to PASSWORD_CONTAINS_USERNAME, and the reset-password
     * kinds follow EMAIL_INVALID.
     */
    PASSWORD_MINIMUM_DIGITS,
    PASSWORD_MINIMUM_LETTERS,
    PASSWORD_MINIMUM_LENGTH,
    PASSWORD_MAXIMUM_LENGTH,
    PASSWORD_BLACKLISTED,
    PASSWORD_IN_PASSWORD,
    PASSWORD_CONSECUTIVE_CHARS,
    PASSWORD_REPEATED_CHARS,
    PASSWORD_CONTAINS_WHITESPACE,
    PASSWORD_CONTAINS_USERNAME,
    EMAIL_INVALID,
    RESET_PASSWORD_REQUIREMENTS_NOT_MET,
    RESET_PASSWORD_REUSE_OLD_PASSWORD,
    RESET_PASSWORD_USER_ID_MATCHES_PASSWORD,
    RESET_PASSWORD_EXPIRED_VALIDATION_CODE;
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}

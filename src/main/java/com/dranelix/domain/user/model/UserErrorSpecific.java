package com.dranelix.domain.user.model;

import com.dranelix.common.models.errors.ApiErrorSpecificType;

import zh.a_2;
import zh.b_2;

/**
 * values() and ENTRIES follow declaration order. Reordering or inserting constants changes the
 * ordinals and the order of both for every caller that relies on them.
 */
public enum UserErrorSpecific implements ApiErrorSpecificType {
    UNKNOWN_ERROR,
    DEFAULT_ERROR,
    MAX_ATTEMPTS,
    CONSENT_REQUIRED,
    ACCOUNT_EXISTS,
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
    public static a_2 getEntries() {
        return ENTRIES;
    }
    private static final a_2 ENTRIES = b_2.a(values());
}

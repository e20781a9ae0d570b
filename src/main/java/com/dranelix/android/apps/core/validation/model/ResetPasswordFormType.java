/*
 * Constants for the two reset password fields, typed as FormType; getEntries returns them in
 * declaration order from a list built once.
 */
package com.dranelix.android.apps.core.validation.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResetPasswordFormType implements FormType {
    RESET_PASSWORD_EMAIL_ADDRESS,
    RESET_PASSWORD_PASSWORD;

    public static EnumEntries<ResetPasswordFormType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

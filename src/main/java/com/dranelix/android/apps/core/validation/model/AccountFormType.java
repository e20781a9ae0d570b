/*
 * Constants for the account details form fields, such as birth date parts, email, names,
 * passwords, title, language and marketing preference, typed as FormType. getEntries returns them
 * in declaration order from a list built once from values().
 */
package com.dranelix.android.apps.core.validation.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountFormType implements FormType {
    ACCOUNT_DETAILS_BIRTH_DAY,
    ACCOUNT_DETAILS_BIRTH_MONTH,
    ACCOUNT_DETAILS_BIRTH_YEAR,
    ACCOUNT_DETAILS_CURRENT_PASSWORD,
    ACCOUNT_DETAILS_EMAIL,
    ACCOUNT_DETAILS_EMAIL_CURRENT_PASSWORD,
    ACCOUNT_DETAILS_FIRST_NAME,
    ACCOUNT_DETAILS_LAST_NAME,
    ACCOUNT_DETAILS_MARKETING_PREFERENCE,
    ACCOUNT_DETAILS_NEW_PASSWORD,
    ACCOUNT_DETAILS_NEW_PASSWORD_CONFIRM,
    ACCOUNT_DETAILS_PERSON_TITLE_EDIT_TEXT,
    ACCOUNT_DETAILS_PERSON_TITLE_SPINNER,
    ACCOUNT_DETAILS_PREFERRED_LANGUAGE;

    public static EnumEntries<AccountFormType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

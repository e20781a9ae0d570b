/*
 * Constants for the register and login form fields, such as email, password, title, names,
 * consents, language and marketing preference, typed as FormType. getEntries returns them in
 * declaration order from a list built once from values().
 */
package com.dranelix.android.apps.core.validation.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RegisterAndLoginFormType implements FormType {
    REGISTER_AND_LOGIN_AGE_VERIFICATION,
    REGISTER_AND_LOGIN_EMAIL,
    REGISTER_AND_LOGIN_PASSWORD,
    REGISTER_AND_LOGIN_TITLE_SPINNER,
    REGISTER_AND_LOGIN_TITLE_EDIT_TEXT,
    REGISTER_AND_LOGIN_FIRST_NAME,
    REGISTER_AND_LOGIN_LAST_NAME,
    REGISTER_AND_LOGIN_LEGAL_CONSENTS,
    REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE,
    REGISTER_AND_LOGIN_PREFERRED_LANGUAGE,
    REGISTER_AND_LOGIN_MARKETING_PREFERENCE,
    REGISTER_AND_LOGIN_BENEFITS_CONSENTS,
    REGISTER_AND_LOGIN_CHECK_ALL;

    public static EnumEntries<RegisterAndLoginFormType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

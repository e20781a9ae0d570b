/*
 * Constants for the five card form fields, typed as FormType; getEntries returns them in
 * declaration order from a list built once.
 */
package com.dranelix.android.apps.core.validation.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardFormType implements FormType {
    CREDIT_CARD_CVV,
    CREDIT_CARD_EXPIRY_MONTH,
    CREDIT_CARD_EXPIRY_YEAR,
    CREDIT_CARD_NAME,
    CREDIT_CARD_NUMBER;

    public static EnumEntries<CardFormType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

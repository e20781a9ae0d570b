/*
 * Single-constant FormType for the CVV form; getEntries returns a list built once holding that
 * constant.
 */
package com.dranelix.android.apps.core.validation.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CvvFormType implements FormType {
    CVV_FORM_CVV;

    public static EnumEntries<CvvFormType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

/*
 * Constants for the address form fields, such as address lines, names and their pronunciations,
 * phones, city, province, district and zip code, typed as FormType. getEntries returns them in
 * declaration order from a list built once from values().
 */
package com.dranelix.android.apps.core.validation.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressFormType implements FormType {
    ADDRESS_FORM_ADDRESS_LINE_ONE,
    ADDRESS_FORM_ADDRESS_LINE_TWO,
    ADDRESS_FORM_ALTERNATIVE_PHONE,
    ADDRESS_FORM_CITY,
    ADDRESS_FORM_COUNTRY,
    ADDRESS_FORM_DISTRICT,
    ADDRESS_FORM_FIRST_NAME,
    ADDRESS_FORM_LAST_NAME,
    ADDRESS_FORM_PCCC,
    ADDRESS_FORM_PERSON_TITLE,
    ADDRESS_FORM_PHONE,
    ADDRESS_FORM_PRONUNCIATION_FIRST_NAME,
    ADDRESS_FORM_PRONUNCIATION_LAST_NAME,
    ADDRESS_FORM_PROVINCE,
    ADDRESS_FORM_SAVE_TO_ADDRESS_BOOK,
    ADDRESS_FORM_TAX_ID,
    ADDRESS_FORM_ZIP_CODE;

    public static EnumEntries<AddressFormType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

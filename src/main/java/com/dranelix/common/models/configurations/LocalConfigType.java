/*
 * Lists locally controlled configuration switches as enum constants. getEntries returns a list
 * built once from values() when the class loads, so its order follows the declaration order here;
 * inserting a constant in the middle shifts the ordinal of every later one.
 */
package com.dranelix.common.models.configurations;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LocalConfigType {
    SKU_SPINNER,
    CHANGE_LANGUAGE,
    RISKIFIED,
    CONFIGURATION_OVERRIDE,
    CHANGE_ENVIRONMENT,
    SMART_CREDENTIALS,
    PRICE_BUCKETS_FILTERING,
    CREDIT_HISTORY,
    RESERVATIONS,
    PREFERRED_LANGUAGES,
    ACCOUNT_TITLE_SPINNER,
    PRODUCT_MEASUREMENTS,
    BAG_AMOUNT_SAVED,
    CHECKOUT_SUSTAINABILITY,
    BLOCKING_LIGHT_THEME,
    APPROX_PRICE_LOCAL,
    CATALOG_SELECTION_LOCAL,
    MULTIPLE_WISH_LISTS_LOCAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

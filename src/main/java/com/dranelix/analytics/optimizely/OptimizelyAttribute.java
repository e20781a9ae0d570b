/*
 * Maps each Optimizely user attribute constant to the string stored in attributeName and read
 * through getAttributeName; getEntries gives the constants as Kotlin EnumEntries.
 */
package com.dranelix.analytics.optimizely;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OptimizelyAttribute {
    APP_VERSION("app_version"),
    DEVICE_TYPE("device_type"),
    IS_EIP("is_eip"),
    LANGUAGE("language"),
    LOGGED_IN("logged_in"),
    MARKET("market"),
    NEW_RETURNING("new_returning"),
    OS_VERSION("os_version"),
    /**
     * The stored name is shortened to product_cat, so name() and getAttributeName differ for this
     * constant.
     */
    PRODUCT_CATEGORY("product_cat"),
    HOMEPAGE_SALE_CAROUSEL("homepage_salecarousel"),
    HOMEPAGE_SALE_BANNER("homepage_salebanner");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String attributeName;

    OptimizelyAttribute(String name) {
        attributeName = name;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getAttributeName() {
        return attributeName;
    }
}

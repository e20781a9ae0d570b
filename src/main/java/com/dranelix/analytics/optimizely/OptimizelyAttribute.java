package com.dranelix.analytics.optimizely;

import W5.a_2;
import W5.b_2;

/**
 * Attribute keys differ from constant names. For example, PRODUCT_CATEGORY gives "product_cat", so
 * match on getAttributeName() rather than name().
 */
public enum OptimizelyAttribute {
    APP_VERSION("app_version"),
    DEVICE_TYPE("device_type"),
    IS_EIP("is_eip"),
    LANGUAGE("language"),
    LOGGED_IN("logged_in"),
    MARKET("market"),
    NEW_RETURNING("new_returning"),
    OS_VERSION("os_version"),
    PRODUCT_CATEGORY("product_cat"),
    HOMEPAGE_SALE_CAROUSEL("homepage_salecarousel"),
    HOMEPAGE_SALE_BANNER("homepage_salebanner");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String attributeName;

    OptimizelyAttribute(String name) {
        attributeName = name;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getAttributeName() {
        return attributeName;
    }
}

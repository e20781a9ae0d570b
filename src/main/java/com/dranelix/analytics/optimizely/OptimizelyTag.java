package com.dranelix.analytics.optimizely;

import W5.a_2;
import W5.b_2;

/**
 * Tag keys are camelCase, unlike the snake_case event and attribute keys. For example,
 * UNIT_QUANTITY gives "unitQty".
 */
public enum OptimizelyTag {
    ORDER_ID("orderId"),
    REVENUE("revenue"),
    TOTAL_REVENUE_EUROS("totalRevenueEuros"),
    UNIT_QUANTITY("unitQty"),
    UNIT_TOTAL_REVENUE_EUROS("unitTotalRevenueEuros"),
    VALUE("value");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String tagName;

    OptimizelyTag(String name) {
        tagName = name;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getTagName() {
        return tagName;
    }
}

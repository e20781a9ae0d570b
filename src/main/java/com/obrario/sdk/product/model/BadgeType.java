package com.obrario.sdk.product.model;

import ec.a_2;
import ec.b_2;

public enum BadgeType {
    MERCHANDISING,
    STOCK,
    JIT,
    UNKNOWN;

    /**
     * Built once from values() when the class loads, so getEntries returns the same object on
     * every call.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}

package com.obrario.sdk.product.model;

import ec.a_2;
import ec.b_2;

public enum Catalog {
    /**
     * WOMEN's value is empty, unlike the others, so a check for an empty value matches it.
     */
    WOMEN(""),
    MEN("mens"),
    CHILDREN("children");

    /**
     * Built once from values() when the class loads, so getEntries returns the same object on
     * every call.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
    private final String value;

    Catalog(String value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() { return value; }
}

/*
 * Three catalogs, each paired with a string fixed at construction; getValue returns that string,
 * so MEN gives "mens".
 */
package com.obrario.sdk.product.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Catalog {
    WOMEN(""),
    MEN("mens"),
    CHILDREN("children");

    /**
     * Built once from values(), so every getEntries call returns the same list in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    Catalog(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() { return value; }
}

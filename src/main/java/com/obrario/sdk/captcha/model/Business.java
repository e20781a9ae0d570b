/*
 * Enumerates four businesses, each carrying a name string that getBusinessName returns, plus a
 * Kotlin-style entries list built once from values().
 */
package com.obrario.sdk.captcha.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Business {
    NAP("NAP"),
    MRP("MRP"),
    TON("TON"),
    YOOX("YOOX");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once in the constructor; for each of the four constants it equals the constant's own
     * name.
     */
    private final String businessName;

    Business(String businessName) {
        this.businessName = businessName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getBusinessName() {
        return businessName;
    }
}

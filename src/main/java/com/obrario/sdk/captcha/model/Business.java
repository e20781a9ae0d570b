package com.obrario.sdk.captcha.model;

import ec.a_2;
import ec.b_2;

public enum Business {
    NAP("NAP"),
    MRP("MRP"),
    TON("TON"),
    YOOX("YOOX");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String businessName;

    /**
     * Every label currently equals its constant's name(), but getBusinessName() returns the stored
     * label, not name().
     */
    Business(String businessName) {
        this.businessName = businessName;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getBusinessName() {
        return businessName;
    }
}

package com.obrario.sdk.bag.model;

import ec.a_2;
import ec.b_2;

public enum RedirectType {
    FINGERPRINT,

    CHALLENGE,

    REDIRECT;

    /**
     * Built once from values(), so it follows declaration order; reordering constants reorders it.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}

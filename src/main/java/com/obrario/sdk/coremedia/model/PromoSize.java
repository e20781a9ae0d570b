package com.obrario.sdk.coremedia.model;

import ec.a_2;
import ec.b_2;

public enum PromoSize {
    SMALL,
    MEDIUM,
    LARGE;

    /**
     * Built once from values(), so adding or moving a constant changes its order.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}

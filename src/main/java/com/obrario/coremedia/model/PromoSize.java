/*
 * Three promo sizes declared in the order SMALL, MEDIUM, LARGE. getEntries() returns one Kotlin
 * EnumEntries list built once from values().
 */
package com.obrario.coremedia.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PromoSize {
    SMALL, MEDIUM, LARGE;

    private static final EnumEntries<PromoSize> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PromoSize> getEntries() {
        return $ENTRIES;
    }
}

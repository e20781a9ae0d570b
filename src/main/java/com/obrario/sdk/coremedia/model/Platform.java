/*
 * Enumerates three platforms, with a Kotlin-style entries list built once from values() in
 * declaration order.
 */
package com.obrario.sdk.coremedia.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Platform {
    WEB,
    IOS,
    ANDROID;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

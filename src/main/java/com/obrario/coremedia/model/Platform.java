/*
 * Lists three platforms. getEntries() returns a Kotlin EnumEntries list built once from values()
 * when the class loads.
 */
package com.obrario.coremedia.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Platform {
    WEB, IOS, ANDROID;

    private static final EnumEntries<Platform> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Platform> getEntries() {
        return $ENTRIES;
    }
}

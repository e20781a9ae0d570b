/*
 * Enumerates three redirect kinds, with a Kotlin-style entries list built once from values() in
 * declaration order.
 */
package com.obrario.sdk.bag.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RedirectType {
    FINGERPRINT,

    CHALLENGE,

    REDIRECT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

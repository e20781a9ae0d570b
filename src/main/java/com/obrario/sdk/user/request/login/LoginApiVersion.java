/*
 * Two login API versions, V1 and V2. getEntries returns a list built once from values() in
 * declaration order.
 */
package com.obrario.sdk.user.request.login;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginApiVersion {
    V1,
    V2;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

/*
 * Enumerates CHECKOUT, REGISTER and SIGN_IN; getEntries returns one list built once from values(),
 * in declaration order.
 */
package com.dranelix.android.base.ui.registerandlogin.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SignInOperation {
    CHECKOUT,
    REGISTER,
    SIGN_IN;

    private static final EnumEntries<SignInOperation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SignInOperation> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Lists the five states a design-system button can take; getEntries returns them in declaration
 * order.
 */
package com.dranelix.android.apps.designsystem.atoms.button;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ButtonState {
    Loading,
    Success,
    Error,
    Default,
    Disabled;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

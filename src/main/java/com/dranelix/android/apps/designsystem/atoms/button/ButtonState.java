package com.dranelix.android.apps.designsystem.atoms.button;

import unnamed.CoroutineUtils;
import unnamed.EnumEntryList;

public enum ButtonState {
    Loading,
    Success,
    Error,
    Default,
    Disabled;

    /**
     * The entry list is built once from values(), in declaration order.
     */
    private static final EnumEntryList $ENTRIES = CoroutineUtils.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}

/*
 * Constants for the two guest order tracking fields, typed as FormType; getEntries returns them in
 * declaration order from a list built once.
 */
package com.dranelix.android.apps.core.validation.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GuestOrderTrackingFormType implements FormType {
    GUEST_ORDER_TRACKING_EMAIL_ADDRESS,
    GUEST_ORDER_TRACKING_ORDER_NUMBER;

    public static EnumEntries<GuestOrderTrackingFormType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

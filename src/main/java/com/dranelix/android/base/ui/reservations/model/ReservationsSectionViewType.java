/*
 * Defines the three row kinds a reservations section can hold and exposes them as one ordered
 * entry list.
 */
package com.dranelix.android.base.ui.reservations.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReservationsSectionViewType {
    ReservationInformation,
    ReservationsButton,
    ReservationsItem;

    /**
     * Built once, when the class loads, from values(), so the entries keep the declaration order.
     */
    private static final EnumEntries<ReservationsSectionViewType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ReservationsSectionViewType> getEntries() {
        return $ENTRIES;
    }
}

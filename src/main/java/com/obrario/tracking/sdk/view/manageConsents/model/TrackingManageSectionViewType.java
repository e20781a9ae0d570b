/*
 * Lists the kinds of rows a manage-consents section can show. The values are also exposed as a
 * Kotlin EnumEntries list, built once from values().
 */
package com.obrario.tracking.sdk.view.manageConsents.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TrackingManageSectionViewType {
    Category,
    Description,
    Divider,
    Header;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TrackingManageSectionViewType> getEntries() {
        return $ENTRIES;
    }
}

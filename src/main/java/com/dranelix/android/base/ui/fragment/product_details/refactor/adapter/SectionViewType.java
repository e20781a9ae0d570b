/*
 * Enumerates the kinds of section, with Placeholder variants alongside the regular ones, and
 * exposes them in declaration order as a Kotlin EnumEntries list.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.adapter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SectionViewType {
    Buttons,
    Colours,
    Considered,
    Content,
    CustomerCare,
    Description,
    Divider,
    EipMessage,
    Gallery,
    GuestExpertAdvice,
    HighPriceExpertAdvice,
    Message,
    PartNumber,
    PlaceholderButtons,
    PlaceholderDescription,
    PlaceholderGallery,
    PlaceholderPrice,
    PlaceholderShortDescription,
    PlaceholderSizes,
    Price,
    RecentProducts,
    Recommendations,
    Share,
    ShortDescription,
    SizesInformation,
    SizesRecycler,
    SizesSpinner,
    Tags,
    TieredExpertAdvice,
    UnbuyableExpertAdvice,
    ExpertAdvice,
    PersonalShopper,
    Placeholders;

    /**
     * Built once from values() when the class is initialized, so getEntries returns the same list
     * on every call instead of the fresh array that values() creates each time.
     */
    private static final EnumEntries<SectionViewType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SectionViewType> getEntries() {
        return entries;
    }
}

/*
 * Maps a possibly null ViewType to the matching PorterCategory, using LATEST as the fallback for
 * null and for every ViewType outside the eight PORTER_CATEGORY_ cases.
 */
package com.dranelix.android.base.landing.extensions;

import com.dranelix.android.base.ui.adapter.porter.PorterCategory;
import com.dranelix.android.base.utils.ViewType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewTypeExtensionsKt {
    @NotNull
    public static final PorterCategory toPorterCategoryOrLatest(@Nullable ViewType viewType) {
        // The null check comes first because switching on a null enum throws a
        // NullPointerException, so null ends at LATEST instead.
        if (viewType != null) {
            switch (viewType) {
                case PORTER_CATEGORY_INCREDIBLE_WOMEN:
                    return PorterCategory.INCREDIBLE_WOMEN;
                case PORTER_CATEGORY_COVER_STORIES:
                    return PorterCategory.COVER_STORIES;
                case PORTER_CATEGORY_FASHION:
                    return PorterCategory.FASHION;
                case PORTER_CATEGORY_BEAUTY:
                    return PorterCategory.BEAUTY;
                case PORTER_CATEGORY_FINE_JEWELRY_WATCHES:
                    return PorterCategory.FINE_JEWELRY_AND_WATCHES;
                case PORTER_CATEGORY_LIFESTYLE:
                    return PorterCategory.LIFESTYLE;
                case PORTER_CATEGORY_REPORTER:
                    return PorterCategory.REPORTER;
                case PORTER_CATEGORY_VIDEO:
                    return PorterCategory.VIDEO;
                // Any other ViewType falls through to LATEST, and so does a new Porter view type
                // until a case is added for it. For example, PORTER_CATEGORY_VIDEO gives VIDEO,
                // while an unlisted value gives LATEST.
                default:
                    break;
            }
        }
        return PorterCategory.LATEST;
    }
}

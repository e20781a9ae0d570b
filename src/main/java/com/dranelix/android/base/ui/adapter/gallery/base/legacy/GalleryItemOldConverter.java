package com.dranelix.android.base.ui.adapter.gallery.base.legacy;

import java.util.List;

/**
 * Turns a legacy gallery's parent pojo into its items, with fallback items for a load error.
 */
public interface GalleryItemOldConverter<PARENT_POJO> {

    List<BaseGalleryOldItem> getFallbackImagesFromEventMap(boolean isInErrorState, Boolean isLandscapeAd);

    List<BaseGalleryOldItem> from(PARENT_POJO parentPojo);
}

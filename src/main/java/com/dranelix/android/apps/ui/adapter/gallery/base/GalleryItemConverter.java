/*
 * Turns a parent pojo into gallery items and supplies fallback items after load errors.
 */
package com.dranelix.android.apps.ui.adapter.gallery.base;

import java.util.List;

public interface GalleryItemConverter<PARENT_POJO> {

    List<BaseGalleryItem> getFallbackImagesFromEventMap(boolean isInErrorState, Boolean isLandscapeAd);

	List<BaseGalleryItem> from(PARENT_POJO parentPojo);
    
}

package com.dranelix.android.apps.ui.adapter.gallery.designer;

import com.dranelix.android.base.ui.adapter.gallery.base.legacy.BaseGalleryOldItem;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.GalleryItemOldConverter;
import com.dranelix.api.client.content.pojo.DLPContentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The designer landing page galleries' converter. A landing page item carries its id, title and
 * layout but no pictures, so it gives no gallery items, and there is no fallback picture either.
 */
public class DesignerGalleryItemConverter implements GalleryItemOldConverter<DLPContentItem> {

    @Override
    public List<BaseGalleryOldItem> getFallbackImagesFromEventMap(boolean isInErrorState, Boolean isLandscapeAd) {
        return new ArrayList<>();
    }

    @Override
    public List<BaseGalleryOldItem> from(DLPContentItem contentItem) {
        return new ArrayList<>();
    }
}

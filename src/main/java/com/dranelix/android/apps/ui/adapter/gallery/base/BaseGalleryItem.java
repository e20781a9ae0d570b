package com.dranelix.android.apps.ui.adapter.gallery.base;

import com.dranelix.api.client.event.pojo.PromotionType;

/**
 * One entry of a gallery (an image or a video): the link it opens, its type and the kind of
 * promotion it shows, each null when the entry has none.
 */
public abstract class BaseGalleryItem {

    protected final String link;
    protected final String type;
    protected final PromotionType promotionType;

    protected BaseGalleryItem(String link, String type, PromotionType promotionType) {
        this.link = link;
        this.type = type;
        this.promotionType = promotionType;
    }

    /**
     * Where tapping the item leads: the link it was made with.
     */
    public String getLinkUrl() {
        return link;
    }
}

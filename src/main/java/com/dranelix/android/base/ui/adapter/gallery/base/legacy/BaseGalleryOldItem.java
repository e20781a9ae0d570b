package com.dranelix.android.base.ui.adapter.gallery.base.legacy;

import com.dranelix.api.client.event.pojo.PromotionType;

/**
 * An item of a legacy gallery: where tapping it leads, its type and its promotion type.
 */
public abstract class BaseGalleryOldItem {

    protected final String link;
    protected final String type;
    protected final PromotionType promotionType;

    protected BaseGalleryOldItem(String link, String type, PromotionType promotionType) {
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

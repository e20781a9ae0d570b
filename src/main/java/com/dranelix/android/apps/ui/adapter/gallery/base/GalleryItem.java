/*
 * Immutable entry for a gallery, with its image taken either from a remote URL or from a drawable
 * resource id, plus an optional link, title and promotion type. Each constructor sets one image
 * source only: the URL constructors leave the drawable at 0 and the drawable constructor leaves
 * the URL null, so callers can test which one applies.
 */
package com.dranelix.android.apps.ui.adapter.gallery.base;

import com.dranelix.api.client.event.pojo.PromotionType;

public class GalleryItem {
    private final String imageUrl;
    private final int imageDrawable;
    private final String linkUrl;
    private final String title;
    private final PromotionType type;

    /**
     * Image-only entry: the link, title and type stay null.
     */
    public GalleryItem(String imageUrl) {
        this.imageUrl = imageUrl;
        this.imageDrawable = 0;
        this.linkUrl = null;
        this.title = null;
        this.type = null;
    }

    public GalleryItem(String imageUrl, String linkUrl, String title, PromotionType type) {
        this.imageUrl = imageUrl;
        this.imageDrawable = 0;
        this.linkUrl = linkUrl;
        this.title = title;
        this.type = type;
    }

    public GalleryItem(int imageDrawable, String linkUrl, String title, PromotionType type) {
        this.imageUrl = null;
        this.imageDrawable = imageDrawable;
        this.linkUrl = linkUrl;
        this.title = title;
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public PromotionType getType() {
        return type;
    }
}

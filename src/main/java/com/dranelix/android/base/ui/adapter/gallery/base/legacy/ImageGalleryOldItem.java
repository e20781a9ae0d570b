/*
 * Holds one legacy gallery image, with either a product shot or the link, type and promotion type
 * of an event.
 */
package com.dranelix.android.base.ui.adapter.gallery.base.legacy;

import com.dranelix.api.client.event.pojo.PromotionType;
import com.dranelix.api.client.lad.client.ImageShot;

/**
 * An image of a legacy gallery: a product shot, or an event's promotion image with its link.
 */
public class ImageGalleryOldItem extends BaseGalleryOldItem {

    private final String imageUrl;
    private final ImageShot imageShot;

    /**
     * For a product shot: an empty link and a null type and promotion type go to the base class,
     * and the shot is kept.
     */
    public ImageGalleryOldItem(String imageUrl, ImageShot imageShot) {
        super("", null, null);
        this.imageUrl = imageUrl;
        this.imageShot = imageShot;
    }

    /**
     * For an event image there is no shot, so getImageShot returns null.
     */
    public ImageGalleryOldItem(String imageUrl, String link, String type, PromotionType promotionType) {
        super(link, type, promotionType);
        this.imageUrl = imageUrl;
        this.imageShot = null;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ImageShot getImageShot() {
        return imageShot;
    }
}

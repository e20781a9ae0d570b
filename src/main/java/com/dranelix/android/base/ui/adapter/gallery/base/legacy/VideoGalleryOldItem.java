/*
 * Holds a legacy gallery video: its URL, a preview image URL and the product details it belongs
 * to.
 */
package com.dranelix.android.base.ui.adapter.gallery.base.legacy;

import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOld;

/**
 * A product video of a legacy gallery, with the image shown before it plays.
 */
public class VideoGalleryOldItem extends BaseGalleryOldItem {

    private final String videoUrl;
    private final String imageUrl;
    private final ProductDetailsOld productDetails;

    /**
     * Link, type and promotion type are all null, so getLinkUrl returns null for a video item.
     */
    public VideoGalleryOldItem(String videoUrl, String imageUrl, ProductDetailsOld productDetails) {
        super(null, null, null);
        this.videoUrl = videoUrl;
        this.imageUrl = imageUrl;
        this.productDetails = productDetails;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ProductDetailsOld getProductDetails() {
        return productDetails;
    }
}

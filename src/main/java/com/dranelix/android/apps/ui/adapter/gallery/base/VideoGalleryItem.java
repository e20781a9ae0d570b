/*
 * Holds one gallery video, given by a video URL or by a drawable id, with an optional preview
 * image URL and product details. The video URL and drawable are final and mutually exclusive: a
 * drawable item has a null URL, and a URL item has drawable 0. imageUrl and productDetails are set
 * only by the product constructor; on every other path they stay null.
 */
package com.dranelix.android.apps.ui.adapter.gallery.base;

import com.dranelix.android.apps.ui.flow.product.ProductDetails;
import com.dranelix.api.client.event.pojo.PromotionType;

public class VideoGalleryItem extends BaseGalleryItem {

    private final String videoUrl;
    private final int imageDrawable;
    private String imageUrl;
    private ProductDetails productDetails;

    /**
     * Passes null for link, type and promotion type; the single-argument ImageGalleryItem
     * constructors pass "" for the link instead.
     */
    public VideoGalleryItem(String videoUrl) {
        super(null, null, null);
        this.videoUrl = videoUrl;
        this.imageDrawable = 0;
    }

    public VideoGalleryItem(String videoUrl, String link, String type, PromotionType promotionType) {
        super(link, type, promotionType);
        this.videoUrl = videoUrl;
        this.imageDrawable = 0;
    }

    public VideoGalleryItem(int drawableId, String link, String type, PromotionType promotionType) {
        super(link, type, promotionType);
        this.videoUrl = null;
        this.imageDrawable = drawableId;
    }

    /**
     * Chains to the URL-only constructor and then adds the preview image and the product; imageUrl
     * may be null when no suitable shot exists.
     */
    public VideoGalleryItem(String videoUrl, String imageUrl, ProductDetails productDetails) {
        this(videoUrl);
        this.imageUrl = imageUrl;
        this.productDetails = productDetails;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

}

/*
 * Holds one gallery image, given either as a URL or as a drawable resource id, with optional shot
 * and gallery type data. Each constructor sets one image source and leaves the other empty: a URL
 * item has drawable 0, and a drawable item has a null URL. Only the shot constructor fills
 * imageShot, and only the factory type constructor fills imageGalleryType; every other path leaves
 * them null.
 */
package com.dranelix.android.apps.ui.adapter.gallery.base;

import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterNewFactory;
import com.dranelix.api.client.event.pojo.PromotionType;
import com.dranelix.api.client.lad.client.ImageShot;

public class ImageGalleryItem extends BaseGalleryItem {

    /**
     * Zero means the item has no drawable and its image comes from imageUrl.
     */
    private final int imageDrawable;
    private final String imageUrl;
    private final ImageShot imageShot;
    private final GalleryObservableAdapterNewFactory.Type imageGalleryType;

    /**
     * Used for product shots: link "" with null type and null promotion.
     */
    public ImageGalleryItem(String imageUrl, ImageShot imageShot) {
        super("", null, null);
        this.imageDrawable = 0;
        this.imageUrl = imageUrl;
        this.imageShot = imageShot;
  	    this.imageGalleryType = null;
    }

    /**
     * Promotion images have link "" and a null type.
     */
    public ImageGalleryItem(String imageUrl, PromotionType promotionType) {
        super("", null, promotionType);
        this.imageUrl = imageUrl;
        this.imageDrawable = 0;
        this.imageShot = null;
    	this.imageGalleryType = null;
    }

    public ImageGalleryItem(String imageUrl, String link, String type, PromotionType promotionType) {
        super(link, type, promotionType);
        this.imageUrl = imageUrl;
        this.imageDrawable = 0;
        this.imageShot = null;
    	this.imageGalleryType = null;
    }

    /**
     * Drawable-based item: the URL is null, so drawableId alone identifies the image.
     */
    public ImageGalleryItem(int drawableId, String link, String type, PromotionType promotionType) {
        super(link, type, promotionType);
        this.imageUrl = null;
        this.imageDrawable = drawableId;
        this.imageShot = null;
		this.imageGalleryType = null;
    }

    /**
     * The promotion type is fixed to UNKNOWN, and the factory type is kept for later use by the
     * gallery.
     */
    public ImageGalleryItem(String imageUrl, String link, String type, GalleryObservableAdapterNewFactory.Type adFactoryType) {
        super(link, type, PromotionType.UNKNOWN);
        this.imageUrl = imageUrl;
        this.imageDrawable = 0;
        this.imageShot = null;
        this.imageGalleryType = adFactoryType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public ImageShot getImageShot() {
        return imageShot;
    }

    public GalleryObservableAdapterNewFactory.Type getImageGalleryType() {
        return imageGalleryType;
    }


}

/*
 * Builds the gallery items for one product's filtered details. Each image becomes an
 * ImageGalleryItem tagged with the shot read from its view, and the videos follow all the images.
 * The fallback list is always empty.
 */
package com.dranelix.android.apps.ui.adapter.gallery.product;

import com.dranelix.android.apps.ui.adapter.gallery.base.BaseGalleryItem;
import com.dranelix.android.apps.ui.adapter.gallery.base.GalleryItemConverter;
import com.dranelix.android.apps.ui.adapter.gallery.base.ImageGalleryItem;
import com.dranelix.android.apps.ui.adapter.gallery.base.VideoGalleryItem;
import com.dranelix.android.apps.ui.model.pojo.FilteredProductDetails;
import com.dranelix.android.apps.ui.model.pojo.VideoWrapper;
import com.dranelix.api.client.lad.client.ImageShot;
import com.obrario.sdk.product.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a product's details, filtered to one colour, into gallery items: the E6 shot first, the
 * other images in their order, then the videos with their thumbnails.
 */
public class ProductGalleryItemNewConverter implements GalleryItemConverter<FilteredProductDetails> {

    @Override
    public List<BaseGalleryItem> from(FilteredProductDetails parent) {
        List<BaseGalleryItem> items = new ArrayList<>();
        for (Image image : parent.getImages()) {
            ImageShot shot = ImageShot.from(image.getView());
            ImageGalleryItem item = new ImageGalleryItem(image.getUrl(), shot);
            // Each E6 image goes in at index 0, so a later E6 image lands in front of an earlier
            // one. For example, images A, B(E6), C, D(E6) come out as D, B, A, C.
            if (shot == ImageShot.E6) {
                items.add(0, item);
            } else {
                items.add(item);
            }
        }
        for (VideoWrapper video : parent.getVideos()) {
            // The third argument is always null, and videos keep their given order after every
            // image.
            items.add(new VideoGalleryItem(video.getUrl(), video.getThumbnailUrl(), null));
        }
        return items;
    }

    @Override
    public List<BaseGalleryItem> getFallbackImagesFromEventMap(boolean isInErrorState, Boolean isLandscapeAd) {
        // A new empty list is returned on each call, whatever the two flags are.
        return new ArrayList<>();
    }
}

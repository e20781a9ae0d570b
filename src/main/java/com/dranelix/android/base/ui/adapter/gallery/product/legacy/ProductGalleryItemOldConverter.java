/*
 * Turns one ProductDetailsOld into an ordered list of gallery entries: image items first, then one
 * video item per video type. URLs come from the templates in the product's DetailsData, through
 * ImageUtils.createImageUrl for images and createVideoUrl for videos. Each video item reuses the
 * URL of an image item already in the list as its still, so images must be added before videos.
 */
package com.dranelix.android.base.ui.adapter.gallery.product.legacy;

import com.dranelix.android.base.ui.adapter.gallery.base.legacy.BaseGalleryOldItem;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.GalleryItemOldConverter;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.ImageGalleryOldItem;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.VideoGalleryOldItem;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOld;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.api.client.lad.client.ImageShot;
import com.dranelix.api.client.lad.pojo.product.DetailsData;
import com.dranelix.api.client.lad.pojo.product.Images;
import com.dranelix.api.client.lad.pojo.product.Videos;

import java.util.ArrayList;
import java.util.List;

public class ProductGalleryItemOldConverter implements GalleryItemOldConverter<ProductDetailsOld> {

    /**
     * Replaces every literal {{scheme}} with https: and then every {{type}} with the given type.
     * Because the scheme pass runs first, a type string that itself contains {{scheme}} is left
     * unchanged.
     */
    private String createVideoUrl(String urlTemplate, String type) {
        String videoUrl = urlTemplate.replace("{{scheme}}", "https:");
        videoUrl = videoUrl.replace("{{type}}", type);
        return videoUrl;
    }

    @Override
    public List<BaseGalleryOldItem> from(ProductDetailsOld productDetails) {
        // productDetails and its DetailsData must be non-null; only images and videos are
        // null-checked, and a null there just skips that part.
        DetailsData detailsData = productDetails.getDetailsData();
        List<BaseGalleryOldItem> items = new ArrayList<BaseGalleryOldItem>();

        Images images = detailsData.getImages();
        if (images != null) {
            List<String> shots = images.getShots();

            // A listed E6 shot always goes first, and only once, since the loop below skips every
            // E6 entry. Other shots keep their order, repeats included: shots [IN, E6, X] give
            // items E6, IN, X.
            if (shots.contains(ImageShot.E6.getValue())) {
                items.add(new ImageGalleryOldItem(ImageUtils.createImageUrl(images.getUrlTemplate(), ImageShot.E6.getValue()),
                        ImageShot.E6));
            }

            for (String shot : shots) {
                if (!shot.equals(ImageShot.E6.getValue())) {
                    items.add(new ImageGalleryOldItem(ImageUtils.createImageUrl(images.getUrlTemplate(), shot), ImageShot.from(shot)));
                }
            }
        }

        Videos videos = detailsData.getVideos();
        if (videos != null) {
            for (String type : videos.getTypes()) {
                String url = null;
                // Takes the first image item whose shot is neither E6 nor IN, so with items E6,
                // IN, X the still is X's URL; if none qualifies, url stays null.
                for (BaseGalleryOldItem imageItem : items) {
                    if (imageItem instanceof ImageGalleryOldItem) {
                        ImageGalleryOldItem imageGalleryItem = (ImageGalleryOldItem) imageItem;
                        if (imageGalleryItem.getImageShot() != ImageShot.E6
                                && imageGalleryItem.getImageShot() != ImageShot.IN) {
                            url = imageGalleryItem.getImageUrl();
                            break;
                        }
                    }
                }
                items.add(new VideoGalleryOldItem(createVideoUrl(videos.getUrlTemplate(), type), url, productDetails));
            }
        }

        return items;
    }

    @Override
    public List<BaseGalleryOldItem> getFallbackImagesFromEventMap(boolean isInErrorState,  Boolean isLandscapeAd) {
        return new ArrayList<>();

    }

}

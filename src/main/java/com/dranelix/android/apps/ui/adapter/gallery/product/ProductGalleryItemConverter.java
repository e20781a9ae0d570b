/*
 * Builds a product's gallery: first the image shots, then one video item per video type. If the E6
 * shot is present it is always placed first, and the other shots keep their listed order. Each
 * video gets as its preview the URL of the first image whose shot is neither E6 nor IN. Image and
 * video URLs come from the templates in the product's details data. The fallback list is always
 * empty.
 */
package com.dranelix.android.apps.ui.adapter.gallery.product;

import com.dranelix.android.apps.ui.adapter.gallery.base.BaseGalleryItem;
import com.dranelix.android.apps.ui.adapter.gallery.base.GalleryItemConverter;
import com.dranelix.android.apps.ui.adapter.gallery.base.ImageGalleryItem;
import com.dranelix.android.apps.ui.adapter.gallery.base.VideoGalleryItem;
import com.dranelix.android.apps.ui.flow.product.ProductDetails;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.api.client.lad.client.ImageShot;
import com.dranelix.api.client.lad.pojo.product.DetailsData;
import com.dranelix.api.client.lad.pojo.product.Images;
import com.dranelix.api.client.lad.pojo.product.Videos;

import java.util.ArrayList;
import java.util.List;

public class ProductGalleryItemConverter implements GalleryItemConverter<ProductDetails> {

	@Override
	public List<BaseGalleryItem> from(ProductDetails parent) {
		// The parent and its details data are dereferenced without checks, so both must be
		// non-null.
		DetailsData parentDetails = parent.getDetailsData();

		List<BaseGalleryItem> images = new ArrayList<>();

        Images imageDetails = parentDetails.getImages();
		if (imageDetails != null) {
            List<String> shots = imageDetails.getShots();
            // Example: shots X, the E6 value, Y give items in the order E6, X, Y. The E6 value is
            // skipped in the loop, so it is never added twice.
            if (shots.contains(ImageShot.E6.getValue())) {
                images.add(new ImageGalleryItem(ImageUtils.createImageUrl(imageDetails.getUrlTemplate(), ImageShot.E6.getValue()), ImageShot.E6));
            }
            for (String shot : shots) {
                if (!shot.equals(ImageShot.E6.getValue())) {
                    images.add(new ImageGalleryItem(ImageUtils.createImageUrl(imageDetails.getUrlTemplate(), shot), ImageShot.from(shot)));
                }
            }
		}

        Videos videoDetails = parentDetails.getVideos();
        if (videoDetails != null) {
            // Every video type is appended after all images. The same preview URL is found again
            // for each type, so all videos share it.
            for (String videoType : videoDetails.getTypes()) {
                String imageUrl = null;
                for (BaseGalleryItem galleryItem : images) {
                    // Only ImageGalleryItems are scanned, and the loop stops at the first match.
                    // If all shots are E6 or IN, or there are none, imageUrl stays null.
                    if (galleryItem instanceof ImageGalleryItem && ((ImageGalleryItem) galleryItem).getImageShot() != ImageShot.E6 && ((ImageGalleryItem) galleryItem).getImageShot() != ImageShot.IN) {
                        imageUrl = ((ImageGalleryItem) galleryItem).getImageUrl();
                        break;
                    }
                }
                images.add(new VideoGalleryItem(createVideoUrl(videoDetails.getUrlTemplate(), videoType), imageUrl, parent));
            }
        }

		return images;
	}

	private String createVideoUrl(String urlTemplate, String videoType) {
		String updatedVideoUrl = urlTemplate.replace("{{scheme}}", "https:");
		updatedVideoUrl = updatedVideoUrl.replace("{{type}}", videoType);
		return updatedVideoUrl;
	}

	@Override
	public List<BaseGalleryItem> getFallbackImagesFromEventMap(boolean isInErrorState, Boolean isLandscapeAd) {
		return new ArrayList<>();
	}
}

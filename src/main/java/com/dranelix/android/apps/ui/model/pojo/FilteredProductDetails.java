package com.dranelix.android.apps.ui.model.pojo;

import java.util.Optional;
import com.obrario.sdk.product.model.Colour;
import com.obrario.sdk.product.model.Image;
import com.obrario.sdk.product.model.ProductDetails;
import com.obrario.sdk.product.model.Video;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class that filters out certain product details,
 * such as images that are not the chosen colour.
 *
 */
public class FilteredProductDetails implements Serializable {

    private static final long serialVersionUID = 6226361049771436177L;
    private final String colourIdentifier;
    private final String partNumber;
    private final String name;
    private final String designerName;

    private final String priceCurrency;

    private final String priceOriginalAmount;

    private final String priceAmount;

    private final List<Image> images;
    private final List<VideoWrapper> videos;

    public FilteredProductDetails(ProductDetails productDetails, String colourIdentifier) {
        this.colourIdentifier = colourIdentifier;

        partNumber = productDetails.getPartNumber();
        // Name and designer name fall back to an empty string, so their getters never return null.
        // The part number is kept as given.
        name = productDetails.getName() != null ? productDetails.getName() : "";
        designerName = productDetails.getDesignerName() != null ? productDetails.getDesignerName() : "";

        // Without a price, all three price fields stay null, so callers must check them before
        // use.
        if(productDetails.getPrice() != null) {
            priceCurrency = productDetails.getPrice().getCurrency();
            priceOriginalAmount = String.valueOf(productDetails.getPrice().getWasAmount() != null ? productDetails.getPrice().getWasAmount() : productDetails.getPrice().getAmount());
            priceAmount = String.valueOf(productDetails.getPrice().getAmount());
        } else {
            priceCurrency = null;
            priceOriginalAmount = null;
            priceAmount = null;
        }

        // Runs after colourIdentifier is assigned, because getImages(ProductDetails) reads that
        // field to pick the colour.
        images = getImages(productDetails);

        videos = new ArrayList<>();

        // The video list is iterated without a null check, so it must not be null.
        for (Video video : productDetails.getVideos()) {
            videos.add(new VideoWrapper(Optional.ofNullable(video.getThumbnailUrl()), video.getUrl()));
        }
    }

    /**
     * Returns the images of the first colour whose identifier matches colourIdentifier, ignoring
     * case. Colours are only searched when the product has at least one top-level image.
     * Otherwise, or when no colour matches, the result is an empty list. A matching colour's list
     * is returned as is.
     */
    private List<Image> getImages(ProductDetails productDetails) {
        List<Image> filteredImages = new ArrayList<>();

        if (productDetails != null && productDetails.getImages() != null && !productDetails.getImages().isEmpty()) {
            for (Colour colour : productDetails.getColours()) {
                if (colour.getIdentifier().equalsIgnoreCase(colourIdentifier)) {
                    filteredImages = colour.getImages();
                    break;
                }
            }
        }
        return filteredImages;
    }

    public String getColourIdentifier() {
        return colourIdentifier;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getName() {
        return name;
    }

    public String getDesignerName() {
        return designerName;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public String getPriceOriginalAmount() {
        return priceOriginalAmount;
    }

    public String getPriceAmount() {
        return priceAmount;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<VideoWrapper> getVideos() {
        return videos;
    }
}

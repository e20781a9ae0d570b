/*
 * Mirrors the product details answer field for field. The SerializedName annotations bind the JSON
 * keys brand, skus and categories to differently named fields. Most getters hand back the stored
 * value, which is null when the key was absent, but getBadges and getSkuList never return null.
 */
package com.dranelix.api.client.lad.pojo.product;

import com.dranelix.api.client.lad.client.Badge;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The details of a product as the LAD API sends them. */
public class DetailsData implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The products a set is sold as (e.g. the top and the bottom of a bikini). */
    public static class SoldAsASet implements Serializable {
        private static final long serialVersionUID = 1L;

        private List<Integer> productIds;

        public List<Integer> getProductIds() {
            return productIds;
        }
    }

    private int productId;
    private String name;
    @SerializedName("brand")
    private BrandDesigner brandDesigner;
    private Price price;
    /**
     * Kept as the raw strings the API sends; getBadges converts them on each read.
     */
    private List<String> badges;
    private String longDescription;
    private String sizeFit;
    private String editorsComments;
    private SoldAsASet soldAsASet;
    private boolean nonReturnable;
    private boolean visible;
    private boolean eipVisible;
    @SerializedName("skus")
    private List<Sku> skuList;
    private List<Integer> colourIds;
    private Images images;
    private Videos videos;
    @SerializedName("categories")
    private List<Category> categoryList;

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public BrandDesigner getBrandDesigner() {
        return brandDesigner;
    }

    public Price getPrice() {
        return price;
    }

    /** The badges by type; unknown ones read as in stock (Badge.from). */
    public List<Badge> getBadges() {
        // Builds a new list on each call by mapping every badge string through Badge.from, in the
        // API's order. A missing badges key gives an empty list. Changes to the result never reach
        // this object.
        List<Badge> result = new ArrayList<>();
        if (badges != null) {
            for (String badge : badges) {
                result.add(Badge.from(badge));
            }
        }
        return result;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getSizeFit() {
        return sizeFit;
    }

    /**
     * The only setter here, so the size-and-fit text is the one value callers can replace after
     * parsing.
     */
    public void setSizeFit(String sizeFit) {
        this.sizeFit = sizeFit;
    }

    public String getEditorsComments() {
        return editorsComments;
    }

    public SoldAsASet getSoldAsASet() {
        return soldAsASet;
    }

    public boolean isNonReturnable() {
        return nonReturnable;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEIPVisible() {
        return eipVisible;
    }

    public List<Sku> getSkuList() {
        // A missing skus key yields a fresh empty list on each call, so items added to it are not
        // kept. When the list exists, the stored list itself is returned.
        return skuList != null ? skuList : new ArrayList<>();
    }

    public List<Integer> getColourIds() {
        return colourIds;
    }

    public Images getImages() {
        return images;
    }

    public Videos getVideos() {
        return videos;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }
}

/*
 * Mirrors one product summary of the API's listing answer. Summaries.from reads it and copies its
 * fields into the app's Summaries, turning the badge strings into Badge values.
 */
package com.dranelix.api.client.lad.pojo.product;

import java.util.List;

/** A product summary as the LAD API sends it. */
public class InternalSummaries {
    /**
     * Becomes productId in Summaries.
     */
    private int id;
    private String name;
    private BrandDesigner brand;
    private Price price;
    private Images images;
    /**
     * Raw badge strings; Summaries.from converts them and turns a null list into an empty one.
     */
    private List<String> badges;
    /**
     * Category ids; Summaries.from stores them as the summary's leafCategoryIds.
     */
    private List<Integer> categories;
    private List<Integer> colourIds;
    private List<Integer> saleableStandardSizeIds;
    private boolean onSale;
    private boolean visible;
    /**
     * Read through isEipVisible, which Summaries.from passes to setEIPVisible.
     */
    private boolean eipVisible;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BrandDesigner getBrand() {
        return brand;
    }

    public Price getPrice() {
        return price;
    }

    public Images getImages() {
        return images;
    }

    public List<String> getBadges() {
        return badges;
    }

    public List<Integer> getCategories() {
        return categories;
    }

    public List<Integer> getColourIds() {
        return colourIds;
    }

    public List<Integer> getSaleableStandardSizeIds() {
        return saleableStandardSizeIds;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEipVisible() {
        return eipVisible;
    }
}

/*
 * Holds the product card data for one listing entry, converted from the API's InternalSummaries by
 * from(). The conversion copies each field across, renaming id to productId and categories to
 * leafCategoryIds, and turns the badge strings into Badge values. All fields can be changed
 * through setters. A Summaries made with new starts with null references and false flags until
 * they are set.
 */
package com.dranelix.api.client.lad.pojo.product;

import com.dranelix.api.client.lad.client.Badge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A product of a listing: what a product card shows. */
public class Summaries implements Serializable {
    private static final long serialVersionUID = 1L;

    private int productId;
    private String name;
    private BrandDesigner brandDesigner;
    private Price price;
    private Images images;
    private List<Badge> badges;
    private List<Integer> colourIds;
    private List<Integer> leafCategoryIds;
    private List<Integer> saleableStandardSizeIds;
    private boolean onSale;
    private boolean visible;
    private boolean eipVisible;

    /** The summary of a product as the API sent it; unknown badges read as in stock (Badge.from). */
    public static Summaries from(InternalSummaries internal) {
        // Uses the implicit no-argument constructor and fills every field through its setter. A
        // null internal throws NullPointerException at the first getter.
        Summaries summaries = new Summaries();
        summaries.setProductId(internal.getId());
        summaries.setName(internal.getName());
        // The brand, price and images objects are shared with internal rather than copied, so
        // changes to them show in both.
        summaries.setBrandDesigner(internal.getBrand());
        summaries.setPrice(internal.getPrice());
        summaries.setImages(internal.getImages());
        // Builds a new badge list in the API's order, so badges is never null after from(). A
        // missing badge list gives an empty one, while a list of two strings gives two Badge
        // values.
        List<Badge> badges = new ArrayList<>();
        if (internal.getBadges() != null) {
            for (String badge : internal.getBadges()) {
                badges.add(Badge.from(badge));
            }
        }
        summaries.setBadges(badges);
        // The colour, category and size id lists are passed on as the same list objects and stay
        // null when the API sent none.
        summaries.setColourIds(internal.getColourIds());
        summaries.setLeafCategoryIds(internal.getCategories());
        summaries.setSaleableStandardSizeIds(internal.getSaleableStandardSizeIds());
        summaries.setOnSale(internal.isOnSale());
        summaries.setVisible(internal.isVisible());
        // isEipVisible on the API side maps to the setter spelled setEIPVisible.
        summaries.setEIPVisible(internal.isEipVisible());
        return summaries;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BrandDesigner getBrandDesigner() {
        return brandDesigner;
    }

    public void setBrandDesigner(BrandDesigner brandDesigner) {
        this.brandDesigner = brandDesigner;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public List<Badge> getBadges() {
        return badges;
    }

    public void setBadges(List<Badge> badges) {
        this.badges = badges;
    }

    public List<Integer> getColourIds() {
        return colourIds;
    }

    public void setColourIds(List<Integer> colourIds) {
        this.colourIds = colourIds;
    }

    public List<Integer> getLeafCategoryIds() {
        return leafCategoryIds;
    }

    public void setLeafCategoryIds(List<Integer> leafCategoryIds) {
        this.leafCategoryIds = leafCategoryIds;
    }

    public List<Integer> getSaleableStandardSizeIds() {
        return saleableStandardSizeIds;
    }

    public void setSaleableStandardSizeIds(List<Integer> saleableStandardSizeIds) {
        this.saleableStandardSizeIds = saleableStandardSizeIds;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEIPVisible() {
        return eipVisible;
    }

    public void setEIPVisible(boolean eipVisible) {
        this.eipVisible = eipVisible;
    }
}

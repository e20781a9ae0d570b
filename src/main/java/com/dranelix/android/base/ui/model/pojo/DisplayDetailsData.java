/*
 * Serializable view model holding the product details text, price and skus that
 * DetailsDataOldConverter.convert fills through its setters. Each field is a plain value set and
 * read as is; several text fields stay null when the converter's conditions for them are not met.
 */
package com.dranelix.android.base.ui.model.pojo;

import com.dranelix.api.client.lad.pojo.product.Sku;

import java.io.Serializable;
import java.util.List;

public class DisplayDetailsData implements Serializable {

    /**
     * Fixed version id for Java serialization; serializing also writes displayPrice and skuList,
     * so the list and its Sku items must be serializable at run time.
     */
    private static final long serialVersionUID = 6437976263377900610L;

    private String name;
    private String designer;
    private String badge;
    private String longDesc;
    /**
     * Cleaned size-and-fit text, including one measurement line per measurement when the product
     * has exactly one sku.
     */
    private String sizeFit;
    /**
     * Null unless the editor's-note resource flag is on.
     */
    private String editorsComments;
    /**
     * Product id note, a note naming the first two ids of a set, or null for a set with fewer than
     * two ids.
     */
    private String additionalDetails;
    /**
     * Formatted colour note, or null when the product had no colour.
     */
    private String colour;
    private boolean nonReturnable;
    private int productId;

    private DisplayDetailsPrice displayPrice;
    private List<Sku> skuList;

    public String getAdditionalDetails() {
        return additionalDetails;
    }

    public String getBadge() {
        return badge;
    }

    public String getColour() {
        return colour;
    }

    public String getDesigner() {
        return designer;
    }

    public DisplayDetailsPrice getDisplayPrice() {
        return displayPrice;
    }

    public String getEditorsComments() {
        return editorsComments;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public String getName() {
        return name;
    }

    public int getProductId() {
        return productId;
    }

    public String getSizeFit() {
        return sizeFit;
    }

    public List<Sku> getSkuList() {
        return skuList;
    }

    public boolean isNonReturnable() {
        return nonReturnable;
    }

    public void setAdditionalDetails(String additionalDetails) {
        this.additionalDetails = additionalDetails;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }

    public void setDisplayPrice(DisplayDetailsPrice displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setEditorsComments(String editorsComments) {
        this.editorsComments = editorsComments;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNonReturnable(boolean nonReturnable) {
        this.nonReturnable = nonReturnable;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSizeFit(String sizeFit) {
        this.sizeFit = sizeFit;
    }

    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList;
    }

    @Override
    public String toString() {
        // Leaves out productId and skuList.
        return "DisplayDetailsData{" +
                "name='" + name + '\'' +
                ", designer='" + designer + '\'' +
                ", badge='" + badge + '\'' +
                ", longDesc='" + longDesc + '\'' +
                ", sizeFit='" + sizeFit + '\'' +
                ", editorsComments='" + editorsComments + '\'' +
                ", additionalDetails='" + additionalDetails + '\'' +
                ", colour='" + colour + '\'' +
                ", nonReturnable=" + nonReturnable +
                ", displayPrice=" + displayPrice +
                '}';
    }
}

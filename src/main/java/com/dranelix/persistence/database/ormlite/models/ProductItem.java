/*
 * Holds one bag or wish list item as a serializable value. from() fills it from a product's
 * details and one chosen size, and the setters fill the remaining fields afterwards. The whole
 * object, including its ProductItemPrice, is written with Java serialization into the item column
 * of LocalBagTransaction and LocalWishListTransaction rows, so a field holding an object that
 * can't be serialized makes writing the row fail. clone() gives a field-by-field copy of an item.
 */
package com.dranelix.persistence.database.ormlite.models;

import com.dranelix.api.client.bag.pojo.VoucherInfo;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.env.StockLevel;
import com.dranelix.api.client.lad.client.Badge;
import com.dranelix.api.client.lad.pojo.product.DetailsData;
import com.dranelix.api.client.lad.pojo.product.Images;
import com.dranelix.api.client.lad.pojo.product.Sku;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A bag or wish list item as kept locally (serialized into its transaction's row).
 */
public class ProductItem implements Serializable, Cloneable {

    /**
     * Fixed so that items already serialized into transaction rows still read back after
     * compatible changes, such as adding a field; an incompatible field change makes those stored
     * items unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * from() takes the type from its caller, so the same product size can become either kind of
     * item.
     */
    public enum ItemType {
        BAG,
        WISH_LIST
    }

    /**
     * from() always starts an item as PENDING; nothing in this class moves it to SYNCED, so that
     * is left to setState.
     */
    public enum State {
        SYNCED,
        PENDING
    }

    private ItemType type;
    private State state;
    private String sku;
    private String skusGroup;
    /**
     * Boxed so it can stay null: from() never sets it, so a new item has no item id until
     * setItemId is called.
     */
    private Integer itemId;
    private int productId;
    private String name;
    private String designerName;
    private String displaySize;
    /**
     * Also boxed and left null by from(), so a new item carries no quantity until setQuantity is
     * called.
     */
    private Integer quantity;
    private ProductItemPrice price;
    private Images images;
    private List<Badge> badges;
    private List<Integer> basketSetIds;
    private List<Channel> regions;
    private StockLevel stockLevel;
    private Date addedAt;
    /**
     * from() leaves skusGroup, basketSetIds, regions, voucherInfo, isVoucher and onSale untouched:
     * the lists and objects stay null and the flags stay false until set.
     */
    private VoucherInfo voucherInfo;
    private boolean isVoucher;
    private boolean onSale;
    private boolean visible;
    private boolean eipVisible;

    /**
     * A new item of the given type for one size (sku) of a product, from the product's details;
     * PENDING until the server confirms it.
     */
    public static ProductItem from(DetailsData detailsData, Sku sku, ItemType type) {
        ProductItem item = new ProductItem();
        item.type = type;
        item.state = State.PENDING;
        item.sku = sku.getSkuId();
        item.displaySize = sku.getDisplaySize();
        item.stockLevel = sku.getStockLevel();
        item.productId = detailsData.getProductId();
        item.name = detailsData.getName();
        // A product without a brand designer gives a null designerName instead of failing on the
        // call chain.
        item.designerName = detailsData.getBrandDesigner() != null ? detailsData.getBrandDesigner().getName() : null;
        // Null when the details carry no price, because ProductItemPrice.from returns null for a
        // null price.
        item.price = ProductItemPrice.from(detailsData.getPrice());
        // The item keeps the same Images object and badge list as detailsData, so later changes to
        // those objects show through in the item.
        item.images = detailsData.getImages();
        item.badges = detailsData.getBadges();
        item.visible = detailsData.isVisible();
        item.eipVisible = detailsData.isEIPVisible();
        // Stamped with the device clock when the item is built, not with any server time.
        item.addedAt = new Date();
        return item;
    }

    /** A shallow copy: the copy shares price, images and lists with this item. */
    @Override
    public Object clone() {
        try {
            // Object.clone copies each field as it is, so addedAt and voucherInfo are shared with
            // the copy as well; changing such an object in place changes both items.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // ProductItem implements Cloneable, so this branch can't be reached; the
            // AssertionError keeps clone() free of a checked exception.
            throw new AssertionError(e);
        }
    }

    public ItemType getType() { return type; }
    public void setType(ItemType type) { this.type = type; }
    public State getState() { return state; }
    public void setState(State state) { this.state = state; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public String getSkusGroup() { return skusGroup; }
    public void setSkusGroup(String skusGroup) { this.skusGroup = skusGroup; }
    public Integer getItemId() { return itemId; }
    public void setItemId(Integer itemId) { this.itemId = itemId; }
    public int getProductId() { return productId; }
    public void setProductId(int productId) { this.productId = productId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDesignerName() { return designerName; }
    public void setDesignerName(String designerName) { this.designerName = designerName; }
    public String getDisplaySize() { return displaySize; }
    public void setDisplaySize(String displaySize) { this.displaySize = displaySize; }
    public Integer getQuantity() { return quantity; }
    public void setQuantity(Integer quantity) { this.quantity = quantity; }
    public ProductItemPrice getPrice() { return price; }
    public void setPrice(ProductItemPrice price) { this.price = price; }
    public Images getImages() { return images; }
    public void setImages(Images images) { this.images = images; }
    public List<Badge> getBadges() { return badges; }
    public void setBadges(List<Badge> badges) { this.badges = badges; }
    public List<Integer> getBasketSetIds() { return basketSetIds; }
    public void setBasketSetIds(List<Integer> basketSetIds) { this.basketSetIds = basketSetIds; }
    public List<Channel> getRegions() { return regions; }
    public void setRegions(List<Channel> regions) { this.regions = regions; }
    public StockLevel getStockLevel() { return stockLevel; }
    public void setStockLevel(StockLevel stockLevel) { this.stockLevel = stockLevel; }
    public Date getAddedAt() { return addedAt; }
    public void setAddedAt(Date addedAt) { this.addedAt = addedAt; }
    public VoucherInfo getVoucherInfo() { return voucherInfo; }
    public void setVoucherInfo(VoucherInfo voucherInfo) { this.voucherInfo = voucherInfo; }
    public boolean isVoucher() { return isVoucher; }
    public void setIsVoucher(boolean isVoucher) { this.isVoucher = isVoucher; }
    public boolean isOnSale() { return onSale; }
    public void setOnSale(boolean onSale) { this.onSale = onSale; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isEipVisible() { return eipVisible; }
    public void setEipVisible(boolean eipVisible) { this.eipVisible = eipVisible; }
}

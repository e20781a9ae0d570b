/*
 * Response model for one wish list entry; it has no constructor, so every field stays null until
 * filled from a response. Only sku and summaries have setters, so a caller can change the SKU or
 * attach summaries after parsing while the rest stays as received.
 */
package com.dranelix.api.client.wishlist.pojo;

import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.env.StockLevel;
import com.dranelix.api.client.lad.pojo.product.Summaries;

import java.util.Date;
import java.util.List;

/** An item of the server's wish list. */
public class WishListItem {
    private Integer itemId;
    private String sku;
    private String displaySize;
    private Summaries summaries;
    /**
     * May be null when the response has no regions for the item, so callers check it before
     * iterating.
     */
    private List<Channel> regions;
    private StockLevel stockLevel;
    private Date addedAt;

    public Integer getItemId() { return itemId; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public String getDisplaySize() { return displaySize; }
    public Summaries getSummaries() { return summaries; }
    public void setSummaries(Summaries summaries) { this.summaries = summaries; }
    public List<Channel> getRegions() { return regions; }
    public StockLevel getStockLevel() { return stockLevel; }
    public Date getAddedAt() { return addedAt; }
}

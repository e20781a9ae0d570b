package com.dranelix.api.client.wishlist.pojo;

/** One wish list transaction as sent to the server in a sync, with the server's result on the way back. */
public class WishListTransaction {
    private WishListTransactionAction action;
    private String sku;
    private Integer itemId;
    private WishListTransactionResult result;

    public WishListTransactionAction getAction() { return action; }
    public void setAction(WishListTransactionAction action) { this.action = action; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public Integer getItemId() { return itemId; }
    public void setItemId(Integer itemId) { this.itemId = itemId; }
    public WishListTransactionResult getResult() { return result; }
}

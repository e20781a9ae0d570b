package com.dranelix.api.client.wishlist.pojo;

import java.util.ArrayList;
import java.util.List;

/** The server's answer to a wish list sync: its items, each transaction's result, and its error if refused. */
public class WishListSync {
    private List<WishListItem> wishListItemList = new ArrayList<>();
    private List<WishListTransaction> transactionList = new ArrayList<>();
    private WishListError errors;

    public List<WishListItem> getWishListItemList() { return wishListItemList; }
    public void setWishListItemList(List<WishListItem> wishListItemList) { this.wishListItemList = wishListItemList; }
    public List<WishListTransaction> getTransactionList() { return transactionList; }
    public WishListError getErrors() { return errors; }

    @Override
    public String toString() {
        return "WishListSync{items=" + (wishListItemList != null ? wishListItemList.size() : 0) + ", transactions=" + transactionList.size() + ", errors=" + errors + "}";
    }
}

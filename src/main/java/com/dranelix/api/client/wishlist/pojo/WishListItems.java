package com.dranelix.api.client.wishlist.pojo;

import java.util.ArrayList;
import java.util.List;

/** One page of the signed-in customer's wish list items, as the wish list API answers a read. */
public class WishListItems {
    private List<WishListItem> items = new ArrayList<>();

    public List<WishListItem> getItems() { return items; }
}

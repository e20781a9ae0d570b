package com.dranelix.api.client.wishlist.pojo;

/** What a wish-list transaction does with an item. */
public enum WishListTransactionAction {
    ADD,
    REMOVE
}

package com.dranelix.api.client.wishlist.pojo;

/** Why the server refused a wish list sync. */
public enum WishListError {
    CUSTOMER_NOT_AUTHENTICATED
}

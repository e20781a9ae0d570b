package com.dranelix.api.client.wishlist.pojo;

/** How the server answered one wish list transaction of a sync. */
public enum WishListTransactionResult {
    PRODUCT_ADDED(true),
    PRODUCT_REMOVED(true),
    FAILED(false);

    public final boolean isSuccess;

    WishListTransactionResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}

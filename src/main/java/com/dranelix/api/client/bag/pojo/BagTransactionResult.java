package com.dranelix.api.client.bag.pojo;

/** How the server answered one bag transaction of a sync. */
public enum BagTransactionResult {
    PRODUCT_ADDED(true),
    PRODUCT_REMOVED(true),
    FAILED(false);

    public final boolean isSuccess;

    BagTransactionResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}

package com.dranelix.api.client.bag.pojo;

/** What a bag transaction does with an item. */
public enum BagTransactionAction {
    ADD,
    REMOVE
}

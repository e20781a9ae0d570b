package com.dranelix.api.client.bag.pojo;

import java.util.ArrayList;
import java.util.List;

/** The server's answer to a bag sync: its bag, and the result of each transaction sent. */
public class BasketSync {
    private List<BasketItem> basketItemList = new ArrayList<>();
    private List<BasketTransaction> transactionList = new ArrayList<>();

    public List<BasketItem> getBasketItemList() { return basketItemList; }
    public List<BasketTransaction> getTransactionList() { return transactionList; }

    @Override
    public String toString() {
        return "BasketSync{items=" + basketItemList.size() + ", transactions=" + transactionList.size() + "}";
    }
}

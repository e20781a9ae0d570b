package com.dranelix.android.base.core.rx.observable.api.pojo.product;

import com.dranelix.persistence.database.ormlite.models.ProductItem;

import java.util.List;

/**
 * The bag or wish list after a sync: its rows, the local transactions the server refused (null
 * when nothing was sent), whether it is synced or only the offline copy, and its total price.
 */
public class Product {

    public enum State {
        SYNCED,
        OFFLINE;

        public boolean isOffline() {
            return this == OFFLINE;
        }

        public boolean isSynced() {
            return this == SYNCED;
        }
    }

    /** What a local transaction asked for. */
    public enum Action {
        ADD,
        REMOVE
    }

    /** How the server answered a local transaction. */
    public enum Result {
        SUCCESS,
        FAILURE
    }

    /** A local transaction the server did not carry out. */
    public static class FailedTransaction {

        private final ProductItem item;
        private final Action action;
        private final Result result;

        public FailedTransaction(ProductItem item, Action action, Result result) {
            this.item = item;
            this.action = action;
            this.result = result;
        }

        public ProductItem getItem() {
            return item;
        }

        public Action getAction() {
            return action;
        }

        public Result getResult() {
            return result;
        }

        @Override
        public String toString() {
            return "FailedTransaction{" + action + " " + item + ": " + result + "}";
        }
    }

    private final List<ProductItem> items;
    private final List<FailedTransaction> failedTransactions;
    private final State state;
    private final float totalPrice;

    public Product(List<ProductItem> items, List<FailedTransaction> failedTransactions, State state, float totalPrice) {
        this.items = items;
        this.failedTransactions = failedTransactions;
        this.state = state;
        this.totalPrice = totalPrice;
    }

    public List<ProductItem> getItems() {
        return items;
    }

    public List<FailedTransaction> getFailedTransactions() {
        return failedTransactions;
    }

    public State getState() {
        return state;
    }

    public float getTotalPrice() {
        return totalPrice;
    }
}

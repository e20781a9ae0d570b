package com.dranelix.persistence.database.ormlite.dao;

import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.core.L;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.dranelix.persistence.database.ormlite.pojo.LocalBagTransaction;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * DAO over the bag transactions stored per SKU. A row whose "result" column is null counts as
 * pending sync.
 */
public class LocalBagTransactionDao extends BaseDaoImpl<LocalBagTransaction, Integer> {

    public LocalBagTransactionDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, LocalBagTransaction.class);
    }

    /**
     * Stores one pending transaction for the item and, for an item sold as a set, one for its
     * pair. Returns false when the database throws.
     */
    public synchronized boolean addTransaction(BagTransactionAction action, ProductItem item, ProductItem pairItem) {
        try {
            for (ProductItem productItem : new ProductItem[]{item, pairItem}) {
                if (productItem != null) {
                    LocalBagTransaction transaction = new LocalBagTransaction();
                    transaction.setCreationDate(new Date());
                    transaction.setAction(action);
                    transaction.setItem(productItem);
                    transaction.setSku(productItem.getSku());
                    create(transaction);
                }
            }
            return true;
        } catch (SQLException e) {
            L.e(this, e, e.getMessage());
            return false;
        }
    }

    /**
     * Replaces the stored transactions with the given ones (the bag as the server holds it) and
     * returns them as stored, or an empty list on a database error.
     */
    public synchronized List<LocalBagTransaction> syncItems(List<LocalBagTransaction> transactions) {
        try {
            deleteBuilder().delete();
            for (LocalBagTransaction transaction : transactions) {
                transaction.setCreationDate(new Date());
                create(transaction);
            }
            return queryForAll();
        } catch (SQLException e) {
            L.e(this, e, e.getMessage());
        }
        return new ArrayList<>();
    }

    /** The item of the first row for this SKU, or null when there is none or the query fails. */
    public ProductItem getItem(String sku) {
        try {
            LocalBagTransaction transaction = queryBuilder().where().eq("sku", sku).queryForFirst();
            if (transaction != null) {
                return transaction.getItem();
            }
        } catch (SQLException e) {
            L.e(this, e, "Could not find any existing bag item for SKU: " + sku);
        }
        return null;
    }

    /** The items of all stored rows, in row order; null when the query fails. */
    public List<ProductItem> getAll() {
        try {
            List<ProductItem> items = new ArrayList<>();
            for (LocalBagTransaction transaction : queryForAll()) {
                items.add(transaction.getItem());
            }
            return items;
        } catch (SQLException e) {
            L.e(this, e, "Could not load the bag items");
        }
        return null;
    }

    /** Deletes every stored bag transaction, pending ones included. */
    public synchronized void clearBag() {
        try {
            deleteBuilder().delete();
        } catch (SQLException e) {
            L.e(this, e, "Could not clear the bag transactions");
        }
    }
}

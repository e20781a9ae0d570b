/*
 * Keeps wish list changes in a local ORMLite table, one row per ADD or REMOVE of a SKU; rows whose
 * result column is null count as pending. addTransaction records a user change: it cancels it
 * against a pending opposite change, or refuses a REMOVE that would take away more than was added.
 * syncItems replaces the table's contents with a merged list after a sync. get and getItem are the
 * query helpers these rely on. The writing methods are synchronized on the DAO instance, while get
 * and getItem are not.
 */
package com.dranelix.persistence.database.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.dranelix.persistence.database.ormlite.pojo.LocalWishListTransaction;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.dranelix.core.L;
import com.dranelix.api.client.wishlist.pojo.WishListItem;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.dranelix.api.client.wishlist.pojo.WishListTransactionAction.ADD;
import static com.dranelix.api.client.wishlist.pojo.WishListTransactionAction.REMOVE;

public class LocalWishListTransactionDao extends BaseDaoImpl<LocalWishListTransaction, Integer>{

    public LocalWishListTransactionDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, LocalWishListTransaction.class);
    }

    /**
     * Returns true when the change was stored or cancelled out, and false when it was refused or a
     * query failed. A pending opposite change for the same SKU is deleted instead of saving this
     * one, so an ADD followed by a REMOVE before a sync leaves no row.
     */
    public synchronized boolean addTransaction(WishListTransactionAction action, ProductItem productItem) {
        WishListTransactionAction oppositeAction = action == ADD ? REMOVE : ADD;
        String sku = productItem.getSku();
        List<LocalWishListTransaction> localWishListTransactions = get(sku, oppositeAction, true);
        // get returns null only after an SQLException, so null here means the lookup failed, not
        // that nothing matched.
        if (localWishListTransactions == null) return false;

        try {
            if (localWishListTransactions.isEmpty()) {
                boolean allowSaveTransaction = true;

                if (action == REMOVE) {
                    // With isPendingSync false no result filter applies, so this returns every ADD
                    // row for the SKU, synced or not, and their quantities are summed below.
                    List<LocalWishListTransaction> syncedTransactions = get(sku, ADD, false);
                    if (syncedTransactions == null) return false;
                    int numberOfAddedItems = 0;
                    for (LocalWishListTransaction syncedTransaction : syncedTransactions) {
                        numberOfAddedItems += syncedTransaction.getItem().getQuantity();
                    }

                    // Get unsynced transactions
                    List<LocalWishListTransaction> unsyncedTransactions = get(sku, REMOVE, true);
                    if (unsyncedTransactions == null) return false;
                    // Refuses the REMOVE when pending removals already match or exceed the added
                    // quantity, or when there are pending removals but no ADD rows. Example: one
                    // ADD of quantity 2 and one pending REMOVE gives 1 >= 2, which is false, so a
                    // second REMOVE is saved; a third REMOVE then sees 2 >= 2 and is refused. With
                    // no ADD rows and no pending REMOVE, the REMOVE is saved.
                    if ((unsyncedTransactions.size() >= numberOfAddedItems && syncedTransactions.size() != 0)
                            || (syncedTransactions.size() == 0 && unsyncedTransactions.size() != 0)) {
                        allowSaveTransaction = false;
                    }

                }

                // Transaction does not exist yet so add new
                if (allowSaveTransaction) {
                    LocalWishListTransaction localWishListTransaction = new LocalWishListTransaction();
                    localWishListTransaction.setCreationDate(new Date());
                    localWishListTransaction.setAction(action);
                    localWishListTransaction.setItem(productItem);
                    localWishListTransaction.setItemId(productItem.getItemId());
                    localWishListTransaction.setSku(sku);
                    createIfNotExists(localWishListTransaction);
                } else {
                    return false;
                }
            } else if (localWishListTransactions.size() > 1){
                for (LocalWishListTransaction localWishList : localWishListTransactions) {
                    delete(localWishList);
                }
            } else {
                // Otherwise simply delete existing one
                delete(localWishListTransactions.get(0));
            }
            return true;
        } catch (SQLException e) {
            L.e(this, e, e.getMessage());
            return false;
        }

    }

    /** Deletes every stored wish list transaction, pending ones included. */
    public synchronized void clearWishList() {
        try {
            deleteBuilder().delete();
        } catch (SQLException e) {
            L.e(this, e, "Could not clear the wish list transactions");
        }
    }

    /**
     * True only for a non-empty list in which no item has an addedAt value; a null or empty list
     * gives false.
     */
    private boolean allLocalPendingTransactions(List<WishListItem> wishListItems) {
        if(wishListItems == null || wishListItems.size() == 0) return false;

        for(WishListItem wishListItem : wishListItems) {
            if(wishListItem.getAddedAt() != null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Snapshots all rows, empties the table and rebuilds it from the given list. It returns every
     * row left afterwards, or an empty list after an SQLException. Appending stored rows changes
     * the caller's list in place, so that list must be mutable. Example: for ADD A, REMOVE A, ADD
     * A, the first ADD saves A and the REMOVE deletes every ADD row for A. The last ADD then finds
     * A already seen with no pending ADD left, so it is skipped and A ends absent.
     */
    public synchronized List<LocalWishListTransaction> syncItems(List<LocalWishListTransaction> unsyncedLocalTransactions, int currentItemOffset) {
        try {
            List<LocalWishListTransaction> storedWishListItems = queryForAll();
            clearWishList();

            // Re-add the stored items cleared above
            if (isSyncingFirstPage(unsyncedLocalTransactions, storedWishListItems, currentItemOffset)) {
                unsyncedLocalTransactions.addAll(storedWishListItems);
            }

            // Keep track of items that has been synced to remove duplicates
            List<String> skusSynced = new ArrayList<>();
            for (LocalWishListTransaction wishListTransaction : unsyncedLocalTransactions) {
                // The table was cleared above, so this sees only ADD rows created earlier in this
                // same loop.
                List<LocalWishListTransaction> existingTransaction = get(wishListTransaction.getSku(), ADD, false);
                // Check to see if wish list items have been deleted
                if (wishListTransaction.getAction() == REMOVE) {
                    if (existingTransaction != null && !existingTransaction.isEmpty()) delete(existingTransaction);
                    skusSynced.add(wishListTransaction.getSku());
                } else { // Only save to database if not duplicate
                    // Check if duplicate exist
                    if (skusSynced.contains(wishListTransaction.getSku())) {
                        // If transaction exist then remove it
                        existingTransaction = get(wishListTransaction.getSku(), ADD, true);
                        // For a SKU already seen, a pending ADD row is deleted so the newer ADD
                        // replaces it; if none exists, the duplicate is skipped.
                        if (existingTransaction != null && !existingTransaction.isEmpty()) {
                            delete(existingTransaction);
                        } else {
                            continue;
                        }
                    }

                    // Create transaction if not exists to prevent duplicates
                    wishListTransaction.setCreationDate(new Date());
                    createIfNotExists(wishListTransaction);
                    skusSynced.add(wishListTransaction.getSku());
                }
            }
            return queryForAll();
        } catch (SQLException e) {
            L.e(this, e, e.getMessage());
        }
        return new ArrayList<>();
    }

    /**
     * True only when both lists are non-empty and the given item offset (the one
     * WishListOldObservables holds) is above zero.
     */
    private boolean isSyncingFirstPage(List<LocalWishListTransaction> unsyncedLocalTransactions, List<LocalWishListTransaction> storedWishListItems, int currentItemOffset) {
        return unsyncedLocalTransactions != null && unsyncedLocalTransactions.size() > 0
                && storedWishListItems != null && storedWishListItems.size() > 0
                && currentItemOffset > 0;
    }

    /**
     * Matches on the sku and action columns, adding a result IS NULL filter when isPendingSync is
     * true. It returns an empty list when nothing matches and null only when the query throws.
     */
    public List<LocalWishListTransaction> get(String sku, WishListTransactionAction action, boolean isPendingSync) {
        try {
            Where<LocalWishListTransaction, Integer> localWishListTransactionQueryBuilder = queryBuilder().where().eq("sku", sku).and().eq("action", action);
            if (isPendingSync) {
                localWishListTransactionQueryBuilder = localWishListTransactionQueryBuilder.and().isNull("result");
            }
            return localWishListTransactionQueryBuilder.query();
        } catch (SQLException e) {
            L.e(this, e, "Could not find any existing transaction for SKU: " + sku);
        }
        return null;
    }

    public ProductItem getItem(String sku) {
        try {
            // Takes the first row for the SKU whatever its action or sync state; null comes back
            // both when no row exists and when the query fails.
            LocalWishListTransaction localWishListTransaction = queryBuilder().where().eq("sku", sku).queryForFirst();
            if (localWishListTransaction == null) {
                L.w(L.LogType.SYNC, this, "Could not find any existing wish list item for SKU: " + sku);
            } else {
                return localWishListTransaction.getItem();
            }
        } catch (SQLException e) {
            L.e(this, e, "Could not find any existing wish list item for SKU: " + sku);
        }
        return null;
    }
}

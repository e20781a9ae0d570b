/*
 * Queues wish list transaction flows, each with its observer, and starts them one at a time in the
 * order they were added. makeNextTransaction subscribes the oldest queued observer to its flow,
 * removes that entry and sets the state to BUSY, and transactionFinished sets it back to READY.
 * makeNextTransaction never checks the state, so running one transaction at a time depends on
 * callers checking isReady before it and calling transactionFinished when a transaction ends.
 */
package com.dranelix.android.apps.ui.adapter.wish_list;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;

import java.util.ArrayList;

public class WishListTransactionBuffer {
    private ArrayList<TransactionBufferItem> transactionsBuffer;
    private TransactionState state;

    public enum TransactionState {
        READY, BUSY
    }

    public WishListTransactionBuffer() {
        transactionsBuffer = new ArrayList<>();
        state = TransactionState.READY;
    }

    public void addTransaction(WishListTransactionOldFlow transactionFlow, UiSafeObserver<Product, ? extends Fragment> transactionObserver) {
        transactionsBuffer.add(new TransactionBufferItem(transactionFlow, transactionObserver));
    }

    /**
     * Returns the oldest queued entry without removing it, or null when the queue is empty.
     */
    public TransactionBufferItem getTransaction() {
        return hasTransactionsOnHold() ? transactionsBuffer.get(0) : null;
    }

    public void makeNextTransaction() {
        if (hasTransactionsOnHold()) {
            performTransaction();
        }
    }

    public void transactionFinished() {
        state = TransactionState.READY;
    }

    public boolean hasTransactionsOnHold() {
        return !transactionsBuffer.isEmpty();
    }

    public boolean isReady() {
        return state == TransactionState.READY;
    }

    /**
     * Drops only the queued entries. The state is left unchanged, so a transaction already started
     * stays BUSY until transactionFinished is called.
     */
    public void clear() {
        transactionsBuffer.clear();
    }

    private void performTransaction() {
        TransactionBufferItem transactionBufferItem = getTransaction();
        if (transactionBufferItem != null) {
            // Subscribing happens before the entry is removed and the state is set. If subscribe
            // throws, the entry stays queued and the state does not change.
            transactionBufferItem.getTransactionFlow().subscribe(transactionBufferItem.getTransactionObserver());
            transactionsBuffer.remove(transactionBufferItem);
            state = TransactionState.BUSY;
        }
    }

    /**
     * Non-static inner class that pairs one flow with the observer that will be subscribed to it.
     */
    private class TransactionBufferItem {
        private WishListTransactionOldFlow flow;
        private UiSafeObserver<Product, ? extends Fragment> observer;

        TransactionBufferItem(WishListTransactionOldFlow flow, UiSafeObserver<Product, ? extends Fragment> observer) {
            this.flow = flow;
            this.observer = observer;
        }

        public WishListTransactionOldFlow getTransactionFlow() {
            return flow;
        }

        public UiSafeObserver<Product, ? extends Fragment> getTransactionObserver() {
            return observer;
        }
    }
}

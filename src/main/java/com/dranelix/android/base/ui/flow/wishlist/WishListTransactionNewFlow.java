/*
 * Wraps a wish list transaction, identified by an int action and an item id, as a UI flow of
 * String results.
 */
package com.dranelix.android.base.ui.flow.wishlist;

import com.dranelix.android.base.core.rx.observable.api.WishListNewObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

import javax.inject.Inject;

public class WishListTransactionNewFlow extends ObservableUiFlow<String> {

    /**
     * The constructor is package-private, so code elsewhere builds flows through Factory.create,
     * which supplies the shared observables.
     */
    @Inject
    WishListTransactionNewFlow(WishListNewObservables observables,
                               int action, String itemId) {
        super(observables.getTransactionObservable(action, itemId));
    }

    public static class Factory {

        private final WishListNewObservables wishListObservables;

        @Inject
        public Factory(WishListNewObservables wishListObservables) {
            this.wishListObservables = wishListObservables;
        }

        /**
         * Returns a new flow on every call; nothing is cached.
         */
        public WishListTransactionNewFlow create(int action, String itemId) {
            return new WishListTransactionNewFlow(wishListObservables, action, itemId);
        }
    }
}

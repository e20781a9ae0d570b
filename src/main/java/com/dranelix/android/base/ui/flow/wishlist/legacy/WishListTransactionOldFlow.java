/*
 * Wraps a legacy wish list transaction as a UI flow of Product: the constructor asks
 * WishListOldObservables for the Observable that matches a WishListTransactionAction and a
 * ProductItem.
 */
package com.dranelix.android.base.ui.flow.wishlist.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;

import javax.inject.Inject;

public class WishListTransactionOldFlow extends ObservableUiFlow<Product> {

    /**
     * The constructor is package-private, so callers outside this package go through Factory.
     */
    @Inject
    WishListTransactionOldFlow(WishListOldObservables observables
            , WishListTransactionAction action, ProductItem item) {
        super(observables.getTransactionObservable(action, item));
    }

    public static class Factory {

        /**
         * Set once by injection and shared by every flow this Factory creates, so callers pass
         * only the action and the item.
         */
        private final WishListOldObservables wishListObservables;

        @Inject
        public Factory(WishListOldObservables wishListObservables) {
            this.wishListObservables = wishListObservables;
        }

        public WishListTransactionOldFlow create(WishListTransactionAction action, ProductItem item) {
            return new WishListTransactionOldFlow(wishListObservables, action, item);
        }
    }
}

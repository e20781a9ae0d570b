/*
 * Wraps the wish-list transaction observable for one action and one product item in an
 * ObservableUiFlow. The constructor asks WishListObservables for that observable and passes it to
 * the base class, so each flow is bound to the action and item it was built with. The nested
 * Factory keeps the injected WishListObservables, so callers supply only the action and the item.
 */
package com.dranelix.android.apps.ui.flow.wishlist;

import com.dranelix.android.apps.core.rx.observable.api.WishListObservables;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;

import javax.inject.Inject;

public class WishListTransactionFlow extends ObservableUiFlow<Product> {

    @Inject
    WishListTransactionFlow(WishListObservables observables, WishListTransactionAction transactionAction, ProductItem productItem) {
        super(observables.getTransactionObservable(transactionAction, productItem));
    }

    public static class Factory {

        private final WishListObservables wishListObservables;

        @Inject
        public Factory(WishListObservables wishListObservables) {
            this.wishListObservables = wishListObservables;
        }

        public WishListTransactionFlow create(WishListTransactionAction transactionAction, ProductItem productItem) {
            return new WishListTransactionFlow(wishListObservables, transactionAction, productItem);
        }
    }
}

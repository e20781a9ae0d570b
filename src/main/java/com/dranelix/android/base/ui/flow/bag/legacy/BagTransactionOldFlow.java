/*
 * Wraps the legacy bag transaction observable for one action on a product item, with an optional
 * pair item, as a UI flow emitting Product. The Factory holds the injected BagOldObservables and
 * offers two create overloads, and the constructor is also marked for injection.
 */
package com.dranelix.android.base.ui.flow.bag.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;

import javax.inject.Inject;

public class BagTransactionOldFlow extends ObservableUiFlow<Product> {

    @Inject
    BagTransactionOldFlow(BagOldObservables bagObservables,
                          BagTransactionAction action,
                          ProductItem productItem,
                          ProductItem pairProductItem) {
        // The transaction observable is built at construction, so each flow serves exactly one
        // action and one set of items.
        super(bagObservables.getTransactionObservable(action, productItem, pairProductItem));
    }

    public static class Factory {

        private final BagOldObservables bagObservables;

        @Inject
        public Factory(BagOldObservables bagObservables) {
            this.bagObservables = bagObservables;
        }

        /**
         * Single-item form: it passes null as the pair item, so getTransactionObservable must
         * accept a missing pair.
         */
        public BagTransactionOldFlow create(BagTransactionAction action, ProductItem productItem) {
            return new BagTransactionOldFlow(bagObservables, action, productItem, null);
        }

        public BagTransactionOldFlow create(BagTransactionAction action, ProductItem productItem, ProductItem pairProductItem) {
            return new BagTransactionOldFlow(bagObservables, action, productItem, pairProductItem);
        }
    }
}

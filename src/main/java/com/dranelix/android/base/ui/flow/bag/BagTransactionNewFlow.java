/*
 * Turns one bag transaction request into a UI flow of BagTransaction by handing the part number,
 * action, full-cart flag, quantity and reservation id unchanged to getBagTransactionObservable.
 * The nested Factory keeps one BagNewObservables and adds a short create with fixed defaults.
 */
package com.dranelix.android.base.ui.flow.bag;

import javax.inject.Inject;
import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.base.core.rx.observable.api.pojo.bag.BagTransaction;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

public class BagTransactionNewFlow extends ObservableUiFlow<BagTransaction> {

    @Inject
    BagTransactionNewFlow(BagNewObservables observables, String itemPartNumber, int action, Boolean includeFullCart, int quantity, String reservationId) {
        super(observables.getBagTransactionObservable(itemPartNumber, action, includeFullCart, quantity, reservationId));
    }

    public static class Factory {

        private final BagNewObservables bagObservables;

        @Inject
        public Factory(BagNewObservables bagObservables) {
            this.bagObservables = bagObservables;
        }

        public BagTransactionNewFlow create(String itemPartNumber, int action, Boolean includeFullCart, int quantity, String reservationId) {
            return new BagTransactionNewFlow(bagObservables, itemPartNumber, action, includeFullCart, quantity, reservationId);
        }

        /** One item added or removed, updating the bag, with no reservation. */
        public BagTransactionNewFlow create(String itemPartNumber, int action) {
            // For example, create(part, action) becomes create(part, action, true, 1, null), so
            // the observable is asked for the full cart, a quantity of 1 and a null reservation
            // id.
            return create(itemPartNumber, action, true, 1, null);
        }

    }

}

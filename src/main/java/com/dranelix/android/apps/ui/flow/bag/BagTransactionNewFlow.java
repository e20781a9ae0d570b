/*
 * Wraps the bag transaction observable for one part number and action in an ObservableUiFlow of
 * BagTransaction. The nested Factory holds a single BagNewObservables and takes the part number
 * and int action on each create call. It passes them straight to getBagTransactionObservable.
 */
package com.dranelix.android.apps.ui.flow.bag;

import com.dranelix.android.apps.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.apps.core.rx.observable.api.pojo.bag.BagTransaction;
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow;

import javax.inject.Inject;

public class BagTransactionNewFlow extends ObservableUiFlow<BagTransaction> {

    @Inject
    BagTransactionNewFlow(BagNewObservables observables, String partNumber, int action) {
        super(observables.getBagTransactionObservable(partNumber, action));
    }

    public static class Factory {
        private final BagNewObservables bagObservables;

        @Inject
        public Factory(BagNewObservables observables) {
            bagObservables = observables;
        }

        public BagTransactionNewFlow create(String partNumber, int action) {
            return new BagTransactionNewFlow(bagObservables, partNumber, action);
        }
    }
}

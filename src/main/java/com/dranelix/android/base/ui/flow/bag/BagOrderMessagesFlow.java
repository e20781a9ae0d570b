/*
 * Wraps the bag observable from BagNewObservables as a UI flow of Bag, picking the variant by the
 * clearOrderMessages flag passed to getBagObservable. The nested Factory keeps one
 * BagNewObservables and takes the flag on each call to create.
 */
package com.dranelix.android.base.ui.flow.bag;

import javax.inject.Inject;
import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.bag.model.Bag;

public class BagOrderMessagesFlow extends ObservableUiFlow<Bag> {

    @Inject

    BagOrderMessagesFlow(BagNewObservables observables, boolean clearOrderMessages) {
        super(observables.getBagObservable(clearOrderMessages));
    }

    public static class Factory {

        private final BagNewObservables bagObservables;

        @Inject
        public Factory(BagNewObservables bagObservables) {
            this.bagObservables = bagObservables;
        }

        public BagOrderMessagesFlow create(boolean clearOrderMessages) {
            return new BagOrderMessagesFlow(bagObservables, clearOrderMessages);
        }

    }

}

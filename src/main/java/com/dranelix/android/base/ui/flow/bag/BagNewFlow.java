/*
 * Wraps the bag observable from BagNewObservables as a UI flow of Bag. The nested Factory keeps
 * one BagNewObservables and hands that same instance to every flow it creates.
 */
package com.dranelix.android.base.ui.flow.bag;

import javax.inject.Inject;
import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.bag.model.Bag;

public class BagNewFlow extends ObservableUiFlow<Bag> {

    @Inject

    BagNewFlow(BagNewObservables observables) {
        super(observables.getBagObservable());
    }

    public static class Factory {

        private final BagNewObservables bagObservables;

        @Inject
        public Factory(BagNewObservables bagObservables) {
            this.bagObservables = bagObservables;
        }

        public BagNewFlow create() {
            return new BagNewFlow(bagObservables);
        }

    }

}

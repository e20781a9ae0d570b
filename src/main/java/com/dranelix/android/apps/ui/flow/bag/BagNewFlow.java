/*
 * Wraps the bag observable from BagNewObservables in an ObservableUiFlow of Bag, built either by
 * injecting the package-private constructor or through the nested Factory, which keeps one
 * BagNewObservables and builds a fresh flow on each create call.
 */
package com.dranelix.android.apps.ui.flow.bag;

import com.dranelix.android.apps.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.bag.model.Bag;

import javax.inject.Inject;

public class BagNewFlow extends ObservableUiFlow<Bag> {

    @Inject
    BagNewFlow(BagNewObservables observables) {
        super(observables.getBagObservable());
    }

    public static class Factory {
        private final BagNewObservables bagObservables;

        @Inject
        public Factory(BagNewObservables observables) {
            bagObservables = observables;
        }

        public BagNewFlow create() {
            return new BagNewFlow(bagObservables);
        }
    }
}

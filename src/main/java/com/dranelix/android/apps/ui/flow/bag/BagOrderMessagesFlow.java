/*
 * Wraps the bag observable in an ObservableUiFlow of Bag, passing the boolean shouldClearMessages
 * on to getBagObservable. The nested Factory keeps one BagNewObservables and takes the flag on
 * each create call, so flows that share the observables can use different flags.
 */
package com.dranelix.android.apps.ui.flow.bag;

import com.dranelix.android.apps.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.bag.model.Bag;

import javax.inject.Inject;

public class BagOrderMessagesFlow extends ObservableUiFlow<Bag> {

    @Inject
    BagOrderMessagesFlow(BagNewObservables observables, boolean shouldClearMessages) {
        super(observables.getBagObservable(shouldClearMessages));
    }

    public static class Factory {
        private final BagNewObservables bagObservables;

        @Inject
        public Factory(BagNewObservables observables) {
            bagObservables = observables;
        }

        public BagOrderMessagesFlow create(boolean shouldClearMessages) {
            return new BagOrderMessagesFlow(bagObservables, shouldClearMessages);
        }
    }
}

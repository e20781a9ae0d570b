/*
 * Wraps the stream for one designer, looked up by numeric id, in a UI flow. The constructor is
 * package-private, so code outside the package goes through the injected Factory, which keeps the
 * `LadObservables` and takes the id at call time.
 */
package com.dranelix.android.base.ui.flow.designer.legacy;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import javax.inject.Inject;

public class DesignerByIdFlow extends ObservableUiFlow<Designer> {

    DesignerByIdFlow(LadObservables observables, int designerId) {
        super(observables.getDesignerByIdObservable(designerId));
    }

    public static class Factory {

        private final LadObservables observables;

        @Inject
        public Factory(LadObservables observables) {
            this.observables = observables;
        }

        /**
         * Each call builds a new flow, and so requests a new observable, for the given id.
         */
        public DesignerByIdFlow create(int designerId) {
            return new DesignerByIdFlow(observables, designerId);
        }

    }
}

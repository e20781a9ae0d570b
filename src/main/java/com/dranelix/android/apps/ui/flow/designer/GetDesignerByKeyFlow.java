/*
 * Wraps the LadObservables stream for a designer found by string key, through
 * getDesignerByUrlKeyObservable, as an ObservableUiFlow of Designer. The injected Factory keeps
 * the shared observables and turns each caller-supplied key into a new flow.
 */
package com.dranelix.android.apps.ui.flow.designer;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import javax.inject.Inject;

public class GetDesignerByKeyFlow extends ObservableUiFlow<Designer> {

    /**
     * Package-private, so outside callers must go through Factory.create.
     */
    GetDesignerByKeyFlow(final LadObservables observables, final String designerKey) {
        super(observables.getDesignerByUrlKeyObservable(designerKey));
    }

    public static class Factory {

        private final LadObservables observables;

        @Inject
        public Factory(final LadObservables observables) {
            this.observables = observables;
        }

        public GetDesignerByKeyFlow create(final String designerKey) {
            return new GetDesignerByKeyFlow(observables, designerKey);
        }
    }
}

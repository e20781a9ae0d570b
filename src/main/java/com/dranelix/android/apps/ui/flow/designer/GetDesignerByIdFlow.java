/*
 * Wraps the LadObservables stream for one designer, looked up by numeric id, as an
 * ObservableUiFlow of Designer. Callers get instances from Factory, which holds the injected
 * observables and passes each caller's id to create.
 */
package com.dranelix.android.apps.ui.flow.designer;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import javax.inject.Inject;

public class GetDesignerByIdFlow extends ObservableUiFlow<Designer> {

    /**
     * Package-private, so code outside this package builds flows only through Factory.create.
     */
    GetDesignerByIdFlow(final LadObservables observables, final int designerId) {
        super(observables.getDesignerByIdObservable(designerId));
    }

    public static class Factory {

        private final LadObservables observables;

        @Inject
        public Factory(final LadObservables observables) {
            this.observables = observables;
        }

        public GetDesignerByIdFlow create(final int designerId) {
            return new GetDesignerByIdFlow(observables, designerId);
        }
    }
}

/*
 * Wraps the stream for one designer, looked up by URL key, in a UI flow. The constructor is
 * package-private, so outside callers use the injected Factory, which holds the `LadObservables`
 * and receives the key when `create()` is called.
 */
package com.dranelix.android.base.ui.flow.designer.legacy;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import javax.inject.Inject;

public class DesignerByUrlKeyFlow extends ObservableUiFlow<Designer> {

    DesignerByUrlKeyFlow(LadObservables observables, String designerUrlKey) {
        super(observables.getDesignerByUrlKeyObservable(designerUrlKey));
    }

    public static class Factory {

        private final LadObservables observables;

        @Inject
        public Factory(LadObservables observables) {
            this.observables = observables;
        }

        /**
         * The key is passed through unchanged; every call returns a new flow.
         */
        public DesignerByUrlKeyFlow create(String designerUrlKey) {
            return new DesignerByUrlKeyFlow(observables, designerUrlKey);
        }

    }
}

/*
 * Wraps the sale pids request for one designer in an observable UI flow. The injected Factory
 * supplies the LAD observables, so callers only pass the designer id.
 */
package com.dranelix.android.base.ui.flow.pids;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.lad.pojo.pids.Pids;

import javax.inject.Inject;

public class PidsFlow extends ObservableUiFlow<Pids> {

    PidsFlow(LadObservables observables, int designerId) {
        // The observable is obtained at construction, so each flow stays bound to the single
        // designer id it was created with.
        super(observables.getSalePidsByDesigner(designerId));
    }

    public static class Factory {

        private final LadObservables ladObservables;

        @Inject
        public Factory(LadObservables ladObservables) {
            this.ladObservables = ladObservables;
        }

        public PidsFlow create(int designerId) {
            return new PidsFlow(ladObservables, designerId);
        }
    }
}

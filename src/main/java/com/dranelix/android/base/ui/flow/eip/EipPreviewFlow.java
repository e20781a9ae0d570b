/*
 * Wraps LadObservables' EIP preview summaries observable, which runs on the IO scheduler and is
 * delivered on the main thread by ObservableUiFlow. The constructor is public, so the flow can be
 * built directly or through the injected Factory, which calls the getter again for each flow.
 */
package com.dranelix.android.base.ui.flow.eip;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import javax.inject.Inject;

/** The product summaries of the EIP preview list. */
public class EipPreviewFlow extends ObservableUiFlow<SummariesResponse> {

    public EipPreviewFlow(LadObservables observables) {
        super(observables.getEipPreviewSummariesResponseObservable());
    }

    public static class Factory {

        private final LadObservables observables;

        @Inject
        public Factory(LadObservables observables) {
            this.observables = observables;
        }

        public EipPreviewFlow create() {
            return new EipPreviewFlow(observables);
        }
    }
}

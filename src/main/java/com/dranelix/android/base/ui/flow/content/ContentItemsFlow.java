/*
 * Wraps ContentObservables' DLP content observable, which ObservableUiFlow runs on the IO
 * scheduler with results on the main thread. Factory's create takes no argument, yet each call
 * builds a new flow and calls getDLPContent again.
 */
package com.dranelix.android.base.ui.flow.content;

import com.dranelix.android.base.core.rx.observable.api.ContentObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.content.pojo.DLPContent;

import javax.inject.Inject;

/** The content pages (DLP list) of the current channel and language. */
public class ContentItemsFlow extends ObservableUiFlow<DLPContent> {

    ContentItemsFlow(ContentObservables observables) {
        super(observables.getDLPContent());
    }

    public static class Factory {

        private final ContentObservables observables;

        @Inject
        public Factory(ContentObservables observables) {
            this.observables = observables;
        }

        public ContentItemsFlow create() {
            return new ContentItemsFlow(observables);
        }
    }
}

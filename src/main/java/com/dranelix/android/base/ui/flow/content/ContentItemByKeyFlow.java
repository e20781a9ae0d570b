/*
 * Wraps the content observable for one page key, taken at construction and run by ObservableUiFlow
 * on the IO scheduler, with results on the main thread. Factory holds the injected
 * ContentObservables and makes a new flow for each key; the package-private constructor leaves
 * Factory as the way in from other packages.
 */
package com.dranelix.android.base.ui.flow.content;

import com.dranelix.android.base.core.rx.observable.api.ContentObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.content.pojo.DLPContentItem;

import javax.inject.Inject;

/** The content item of the page whose key is given (e.g. a designer's URL key). */
public class ContentItemByKeyFlow extends ObservableUiFlow<DLPContentItem> {

    ContentItemByKeyFlow(ContentObservables observables, String key) {
        super(observables.getDLPContentItem(key));
    }

    public static class Factory {

        private final ContentObservables observables;

        @Inject
        public Factory(ContentObservables observables) {
            this.observables = observables;
        }

        public ContentItemByKeyFlow create(String key) {
            return new ContentItemByKeyFlow(observables, key);
        }
    }
}

package com.dranelix.android.base.ui.flow.content;

import com.dranelix.android.base.core.rx.observable.api.ContentObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.content.pojo.DLPContentItem;

/**
 * The CMS content item of one page key (a designer's landing content shown in the app bar).
 */
public class ContentItemByKeyFlow extends ObservableUiFlow<DLPContentItem> {

    public ContentItemByKeyFlow(ContentObservables contentObservables, String key) {
        super(contentObservables.getDLPContentItem(key));
    }

    public static class Factory {

        private final ContentObservables contentObservables;

        public Factory(ContentObservables contentObservables) {
            this.contentObservables = contentObservables;
        }

        public ContentItemByKeyFlow create(String key) {
            return new ContentItemByKeyFlow(contentObservables, key);
        }
    }
}

/*
 * Wraps the auto-suggest stream for one keyword as a UI flow; the nested Factory holds the
 * injected SearchObservables and is the only way to build a flow, one per keyword.
 */
package com.dranelix.android.base.ui.flow.search.legacy;

import com.dranelix.android.base.core.rx.observable.api.pojo.SearchObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.search.pojo.AutoSuggest;

import java.util.List;

import javax.inject.Inject;

public class SearchAutoSuggestsFlow extends ObservableUiFlow<List<AutoSuggest>> {

    /**
     * Private so callers go through Factory; the stream is requested here, once per flow.
     */
    private SearchAutoSuggestsFlow(final SearchObservables searchObservables,
                                   final String keyword) {
        super(searchObservables.getSearchAutoSuggests(keyword));
    }

    public static class Factory {

        private final SearchObservables searchObservables;

        @Inject
        public Factory(final SearchObservables searchObservables) {
            this.searchObservables = searchObservables;
        }

        public SearchAutoSuggestsFlow create(String keyword) {
            return new SearchAutoSuggestsFlow(this.searchObservables, keyword);
        }
    }
}

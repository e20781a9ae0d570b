/*
 * Wraps the search-pids stream for a keyword and category, designer and colour id filters as a UI
 * flow emitting a list of integers; the nested Factory supplies the injected SearchObservables.
 */
package com.dranelix.android.base.ui.flow.search.legacy;

import com.dranelix.android.base.core.rx.observable.api.pojo.SearchObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

import java.util.List;

import javax.inject.Inject;

public class SearchPidsFlow extends ObservableUiFlow<List<Integer>> {

    /**
     * The stream is requested at construction with the arguments passed through unchanged, so null
     * or empty filter lists reach getSearchPids as given.
     */
    private SearchPidsFlow(final SearchObservables searchObservables,
                           final String keyword,
                           final List<Integer> categoryIds,
                           final List<Integer> designerIds,
                           final List<Integer> colourIds) {
        super(searchObservables.getSearchPids(keyword, categoryIds, designerIds, colourIds));
    }

    public static class Factory {

        private final SearchObservables searchObservables;

        @Inject
        public Factory(final SearchObservables searchObservables) {
            this.searchObservables = searchObservables;
        }

        /**
         * Each call builds a separate flow; the injected SearchObservables is shared across them.
         */
        public SearchPidsFlow create(final String keyword,
                                     final List<Integer> categoryIds,
                                     final List<Integer> designerIds,
                                     final List<Integer> colourIds) {
            return new SearchPidsFlow(this.searchObservables, keyword, categoryIds, designerIds, colourIds);
        }
    }
}

/*
 * Fetches search suggestions for a term as an observable UI flow of Suggestion lists, with Factory
 * supplying the injected product observables.
 */
package com.dranelix.android.base.ui.flow.search;

import com.dranelix.android.base.core.rx.observable.api.ProductObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.search.model.Suggestion;

import java.util.List;

import javax.inject.Inject;

public class GetSuggestionsFlow extends ObservableUiFlow<List<Suggestion>> {

    protected GetSuggestionsFlow(ProductObservables productObservables, String searchTerm) {
        // The observable is built once per flow, so a new search term needs a new flow from
        // Factory.create.
        super(productObservables.getSuggestions(searchTerm));
    }

    public static class Factory {

        private final ProductObservables productObservables;

        @Inject
        Factory(ProductObservables productObservables) {
            this.productObservables = productObservables;
        }

        public GetSuggestionsFlow create(String searchTerm) {
            return new GetSuggestionsFlow(productObservables, searchTerm);
        }
    }
}

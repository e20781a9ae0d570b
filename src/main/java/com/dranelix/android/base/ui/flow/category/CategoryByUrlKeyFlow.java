/*
 * Emits the category for one URL key, fetched from LadObservables on the IO scheduler and
 * delivered on the main thread through ObservableUiFlow. The key is fixed when Factory builds the
 * flow, so a different key needs a new flow.
 */
package com.dranelix.android.base.ui.flow.category;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.lad.pojo.category.Category;

import javax.inject.Inject;

/** The category whose URL key is given. */
public class CategoryByUrlKeyFlow extends ObservableUiFlow<Category> {

    /**
     * Package-private, so callers in other packages build it through Factory, which supplies the
     * injected observables.
     */
    CategoryByUrlKeyFlow(LadObservables observables, String categoryUrlKey) {
        super(observables.getCategoryByUrlKeyObservable(categoryUrlKey));
    }

    public static class Factory {

        private final LadObservables observables;

        @Inject
        public Factory(LadObservables observables) {
            this.observables = observables;
        }

        public CategoryByUrlKeyFlow create(String categoryUrlKey) {
            return new CategoryByUrlKeyFlow(observables, categoryUrlKey);
        }
    }
}

/*
 * Exposes the product-observables stream that pairs each top-level Category with its ProductList
 * as a UI flow. The Factory keeps the injected ProductObservables and builds a new flow on each
 * create() call.
 */
package com.dranelix.android.apps.ui.flow.category;

import com.dranelix.android.base.core.rx.observable.api.ProductObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.product.model.Category;
import com.obrario.sdk.product.model.ProductList;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

public class CategoriesTopLevelSummariesNewFlow extends ObservableUiFlow<List<Pair<Category, ProductList>>> {

    public CategoriesTopLevelSummariesNewFlow(ProductObservables productObservables) {
        // The observable is requested once per flow, when the flow is constructed.
        super(productObservables.getProductListForTopCategoriesObservable());
    }

    public static class Factory {

        private final ProductObservables observables;

        @Inject
        public Factory(ProductObservables productObservables) {
            this.observables = productObservables;
        }

        public CategoriesTopLevelSummariesNewFlow create() {
            return new CategoriesTopLevelSummariesNewFlow(observables);
        }
    }
}

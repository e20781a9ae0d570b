/*
 * Emits each top-level category paired with its product summaries, fetched from LadObservables
 * using the sale flag, the top-level category names and the other category ids. The observable is
 * built once in the constructor, then subscribed on the IO scheduler and observed on the main
 * thread. Factory holds the injected observables, so callers create one flow per set of arguments.
 */
package com.dranelix.android.base.ui.flow.category.legacy;

import android.util.Pair;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import java.util.List;

import javax.inject.Inject;

public class CategoriesTopLevelSummariesOldFlow extends ObservableUiFlow<List<Pair<Category, SummariesResponse>>> {

    public CategoriesTopLevelSummariesOldFlow(LadObservables observables, boolean isSale, List<String> categoriesTopLevel, List<Integer> categoriesOther) {
        super(observables.getProductSummariesResponseForTopLevelCategories(isSale, categoriesTopLevel, categoriesOther));
    }

    public static class Factory {
        private final LadObservables observables;

        @Inject
        public Factory(LadObservables observables) {
            this.observables = observables;
        }

        /**
         * The arguments pass through unchanged, so other categories or a different sale flag need
         * a new flow.
         */
        public CategoriesTopLevelSummariesOldFlow create(boolean iSale, List<String> categoriesTopLevel, List<Integer> categoriesOther){
            return new CategoriesTopLevelSummariesOldFlow(observables, iSale, categoriesTopLevel, categoriesOther);
        }
    }
}

/*
 * Exposes the category list as a UI flow by passing the categories observable from LadObservables
 * straight to ObservableUiFlow, with no transformation.
 */
package com.dranelix.android.apps.ui.flow.category;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.lad.pojo.category.Category;

import java.util.List;

public class CategoriesFlow extends ObservableUiFlow<List<Category>> {

    public CategoriesFlow(LadObservables observables) {
        super(observables.getCategoriesObservable());
    }

}

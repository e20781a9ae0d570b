package com.dranelix.android.base.ui.flow.category.legacy;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.lad.pojo.category.Category;

import java.util.List;

/** Emits the country's whole category list; the observable is taken once, at construction. */
public class CategoriesOldFlow extends ObservableUiFlow<List<Category>> {

    public CategoriesOldFlow(LadObservables observables) {
        super(observables.getCategoriesObservable());
    }
}

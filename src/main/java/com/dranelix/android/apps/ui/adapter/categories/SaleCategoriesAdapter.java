/*
 * Specializes the category adapter for sale rows. isSale returns true, so clicks are tracked with
 * sale labels and a row's "more" action opens the category's product list instead of its
 * subcategories; rows also inflate the sale module layout. The nested Factory holds the injected
 * LadObservables and ImageUrlFactory. On each create call it wires a fragment and progress bar to
 * the limited sale summaries observable. The adapter's constructor is package-private, so code
 * outside the package builds instances through Factory.
 */
package com.dranelix.android.apps.ui.adapter.categories;

import android.util.Pair;
import android.view.View;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.apps.ui.fragment.base.BaseCategoriesFragment;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SaleCategoriesAdapter extends BaseCategoriesAdapter {

    SaleCategoriesAdapter(Observable<List<Pair<Category, SummariesResponse>>> summariesResponseObservable,
                             BaseCategoriesFragment fragment,
                             View progressBar,
                             ImageUrlFactory imageUrlFactory) {
        super(summariesResponseObservable,fragment,progressBar,imageUrlFactory);
    }

    @Override
    protected boolean isSale() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_sale_module;
    }

    public static class Factory {

        private final LadObservables ladObservables;
        private final ImageUrlFactory imageUrlFactory;

        @Inject
        public Factory(LadObservables ladObservables,
                       ImageUrlFactory imageUrlFactory) {
            this.ladObservables = ladObservables;
            this.imageUrlFactory = imageUrlFactory;
        }

        public BaseCategoriesAdapter create(BaseCategoriesFragment fragment,
                                            View progressBar) {
            // Asks ladObservables for the observable on each create; the adapter subscribes to it
            // only when its loadData is called.
            return new SaleCategoriesAdapter(ladObservables.getProductSummariesResponseLimitedSaleList(), fragment,progressBar,imageUrlFactory);
        }
    }
}

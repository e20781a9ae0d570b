/*
 * Wraps LadObservables' details observable for one product id, emitting ProductDetailsOld on the
 * main thread after the work runs on the IO scheduler. The id is fixed for each instance. Factory,
 * holding the injected observables, makes one flow per id, and the package-private constructor
 * leaves it as the only way in from other packages.
 */
package com.dranelix.android.base.ui.flow.product.legacy;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

import javax.inject.Inject;

/** The details of one product, by product id, for the current country. */
public class ProductDetailsOldFlow extends ObservableUiFlow<ProductDetailsOld> {

    ProductDetailsOldFlow(LadObservables observables, int productId) {
        super(observables.getProductDetailsObservable(productId));
    }

    public static class Factory {

        private final LadObservables observables;

        @Inject
        public Factory(LadObservables observables) {
            this.observables = observables;
        }

        public ProductDetailsOldFlow create(int productId) {
            return new ProductDetailsOldFlow(observables, productId);
        }
    }
}

package com.dranelix.android.apps.ui.flow.product;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

import javax.inject.Inject;

public class ProductDetailsFlow extends ObservableUiFlow<ProductDetails> {

    /**
     * Package-private, so code outside this package obtains instances through Factory.create. The
     * observable for pid is obtained once, here; its legacy details are handed on as this package's
     * ProductDetails (the same pair of details data and colour).
     */
    ProductDetailsFlow(LadObservables ladObservables, int pid) {
        super(ladObservables.getProductDetailsObservable(pid).map(details -> new ProductDetails(details.getDetailsData(), details.getColour())));
    }

    public static class Factory {
        private final LadObservables ladObservables;

        @Inject
        public Factory(LadObservables ladObservables) {
            this.ladObservables = ladObservables;
        }

        /**
         * Each call yields a new flow for the given pid.
         */
        public ProductDetailsFlow create(int pid) {
            return new ProductDetailsFlow(ladObservables, pid);
        }
    }

}

/*
 * Wraps whatever observable ProductObservables returns for the given filtered details, with
 * ObservableUiFlow subscribing on the IO scheduler and delivering on the main thread. Factory
 * holds the injected ProductObservables and builds one flow for each details object it is given.
 */
package com.dranelix.android.base.ui.flow.product;

import com.dranelix.android.apps.ui.model.pojo.FilteredProductDetails;
import com.dranelix.android.base.core.rx.observable.api.ProductObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

import javax.inject.Inject;

/**
 * A flow over product details that are already loaded and filtered to one colour; it makes no
 * request.
 */
public class ProductFilteredFlow extends ObservableUiFlow<FilteredProductDetails> {

    /**
     * Protected, so outside this package only subclasses can call it; other callers go through
     * Factory.
     */
    protected ProductFilteredFlow(ProductObservables productObservables, FilteredProductDetails productDetails) {
        super(productObservables.getProductObservable(productDetails));
    }

    public static class Factory {

        private final ProductObservables productObservables;

        @Inject
        public Factory(ProductObservables productObservables) {
            this.productObservables = productObservables;
        }

        public ProductFilteredFlow create(FilteredProductDetails productDetails) {
            return new ProductFilteredFlow(productObservables, productDetails);
        }
    }
}

/*
 * Loads product details for a part number as an observable UI flow. Factory carries the injected
 * product observables and creates one flow per part number.
 */
package com.dranelix.android.base.ui.flow.product;

import com.dranelix.android.base.core.rx.observable.api.ProductObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.product.model.ProductDetails;

import javax.inject.Inject;

public class ProductDetailsNewFlow extends ObservableUiFlow<ProductDetails> {

    /**
     * Protected, so subclasses can reuse the same product request.
     */
    protected ProductDetailsNewFlow(ProductObservables productObservables, String partNumber) {
        super(productObservables.getProductObservable(partNumber));
    }

    public static class Factory {

        private final ProductObservables productObservables;

        @Inject
        public Factory(ProductObservables productObservables) {
            this.productObservables = productObservables;
        }

        /**
         * partName is passed as the part number argument of the flow constructor.
         */
        public ProductDetailsNewFlow create(String partName) {
            return new ProductDetailsNewFlow(productObservables, partName);
        }
    }
}

/*
 * Exposes product recommendations for an e-spot as an observable UI flow of SKU summaries. Factory
 * holds the injected product observables, and each create call builds a flow bound to one spot
 * name, product id and user id.
 */
package com.dranelix.android.base.ui.flow.product;

import com.dranelix.android.base.core.rx.observable.api.ProductObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.product.model.SkuSummary;

import java.util.List;

import javax.inject.Inject;

public class GetProductRecommendationsFlow extends ObservableUiFlow<List<SkuSummary>> {

    GetProductRecommendationsFlow(ProductObservables productObservables, String spotName, String productId, String userId) {
        // The three strings are forwarded in this order; swapping two arguments changes the
        // request without any compile error.
        super(productObservables.getESpotByNameObservable(spotName, productId, userId));
    }

    public static class Factory {

        private final ProductObservables productObservables;

        @Inject
        Factory(ProductObservables productObservables) {
            this.productObservables = productObservables;
        }

        public GetProductRecommendationsFlow create(String spotName, String productId, String userId) {
            return new GetProductRecommendationsFlow(productObservables, spotName, productId, userId);
        }
    }
}

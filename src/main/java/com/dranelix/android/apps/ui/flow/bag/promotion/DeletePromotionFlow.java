/*
 * Wraps the bag observable that deletes one promotion as a UI flow emitting the resulting Bag. The
 * nested Factory holds the injected BagNewObservables, so callers supply only the promotion string
 * for each flow.
 */
package com.dranelix.android.apps.ui.flow.bag.promotion;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.bag.model.Bag;

import javax.inject.Inject;

public class DeletePromotionFlow extends ObservableUiFlow<Bag> {

    protected DeletePromotionFlow(BagNewObservables bagNewObservables, String promotion) {
        // The observable is obtained at construction, so each flow is bound to a single promotion
        // and a new flow is needed for another one.
        super(bagNewObservables.deletePromotion(promotion));
    }

    public static class Factory {

        private final BagNewObservables bagNewObservables;

        /**
         * Public, so the components build the Factory with this constructor themselves.
         */
        @Inject
        public Factory(BagNewObservables bagObservables) {
            this.bagNewObservables = bagObservables;
        }

        public DeletePromotionFlow create(String promotion) {
            return new DeletePromotionFlow(bagNewObservables, promotion);
        }
    }
}

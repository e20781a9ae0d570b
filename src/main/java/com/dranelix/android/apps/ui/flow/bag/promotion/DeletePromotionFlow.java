package com.dranelix.android.apps.ui.flow.bag.promotion;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.bag.model.Bag;

import javax.inject.Inject;

public class DeletePromotionFlow extends ObservableUiFlow<Bag> {

    /**
     * The delete observable is requested once, here, for this one promotion. Removing a different
     * promotion needs a new flow from the Factory.
     */
    protected DeletePromotionFlow(BagNewObservables bagNewObservables, String promotion) {
        super(bagNewObservables.deletePromotion(promotion));
    }

    public static class Factory {

        private final BagNewObservables bagNewObservables;

        /**
         * The constructor is package-private, so outside this package the Factory is obtained by
         * injection.
         */
        @Inject
        Factory(BagNewObservables bagObservables) {
            this.bagNewObservables = bagObservables;
        }

        public DeletePromotionFlow create(String promotion) {
            return new DeletePromotionFlow(bagNewObservables, promotion);
        }
    }
}

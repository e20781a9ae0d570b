/*
 * Presents the shipping-methods observable from ShippingInfoObservables as a UI flow emitting
 * ShippingMethods. The Factory keeps the injected observables and builds a new flow on each
 * create().
 */
package com.dranelix.android.apps.ui.flow.checkout;

import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.shippingdetails.model.ShippingMethods;

import javax.inject.Inject;

public class ShippingMethodsFlow extends ObservableUiFlow<ShippingMethods> {

    public ShippingMethodsFlow(ShippingInfoObservables shippingInfoObservables) {
        // The observable is obtained once, at construction, and stays fixed for the life of the
        // flow.
        super(shippingInfoObservables.getShippingMethods());
    }

    public static class Factory {

        private final ShippingInfoObservables observables;

        @Inject
        public Factory(ShippingInfoObservables shippingInfoObservables) {
            this.observables = shippingInfoObservables;
        }

        public ShippingMethodsFlow create() {
            return new ShippingMethodsFlow(observables);
        }
    }
}

/*
 * Wraps the observable from updateShippingAddressObservable for one address id, which yields a
 * Bag, and hands it straight to ObservableUiFlow.
 */
package com.dranelix.android.apps.ui.flow.checkout;

import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.bag.model.Bag;

import javax.inject.Inject;

public class UpdateShippingAddressFlow extends ObservableUiFlow<Bag> {
    UpdateShippingAddressFlow(ShippingInfoObservables shippingInfoObservables, String addressId) {
        // The observable is obtained once, at construction, so each flow is tied to the addressId
        // it was created with; a different address needs a new flow from Factory.create.
        super(shippingInfoObservables.updateShippingAddressObservable(addressId));
    }

    public static class Factory {
        private final ShippingInfoObservables observables;

        @Inject
        public Factory(ShippingInfoObservables observables) {
            this.observables = observables;
        }

        public UpdateShippingAddressFlow create(String addressId) {
            return new UpdateShippingAddressFlow(observables, addressId);
        }

    }

}

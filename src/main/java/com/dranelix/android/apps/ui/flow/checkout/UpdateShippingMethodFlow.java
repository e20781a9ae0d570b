/*
 * Maps each UpdateShippingMethod request to an asynchronous shipping-method update that yields a
 * Bag. The mapping is a callback from request to observable, given to SubjectUiFlow. The
 * constructor is package-private, so flows come from the nested Factory. The Factory keeps the
 * injected ShippingInfoObservables and passes it to each new flow.
 */
package com.dranelix.android.apps.ui.flow.checkout;

import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables;
import com.dranelix.android.base.ui.flow.base.SubjectUiFlow;
import com.dranelix.core.RxUtils;
import com.obrario.sdk.bag.model.Bag;

import javax.inject.Inject;

import rx.Observable;

public class UpdateShippingMethodFlow extends SubjectUiFlow<UpdateShippingMethodFlow.UpdateShippingMethod, Bag> {

    UpdateShippingMethodFlow(ShippingInfoObservables shippingInfoObservables) {
        super(updateShippingMethod -> getAsyncObservable(shippingInfoObservables, updateShippingMethod));
    }

    private static Observable<Bag> getAsyncObservable(ShippingInfoObservables observables, UpdateShippingMethod updateShippingMethod) {
        // Only the shipping method id reaches the observable; RxUtils.async wraps the result
        // before SubjectUiFlow receives it.
        return RxUtils.async(observables.updateShippingMethodObservable(updateShippingMethod.shippingMethodId));
    }

    public static class UpdateShippingMethod {
        private final String shippingMethodId;

        public UpdateShippingMethod(String shippingMethodId) {
            this.shippingMethodId = shippingMethodId;
        }
    }

    public static class Factory {
        private final ShippingInfoObservables observables;

        @Inject
        public Factory(ShippingInfoObservables observables) {
            this.observables = observables;
        }

        public UpdateShippingMethodFlow create() {
            return new UpdateShippingMethodFlow(observables);
        }

    }
}

/*
 * Turns each payment-method update request into an asynchronous call that yields the updated Bag.
 * It does this by giving SubjectUiFlow a callback that maps an UpdatePaymentMethod value to an
 * observable from AccountObservables. The constructor is package-private, so code outside this
 * package gets a flow through the nested Factory. Each create() call builds a fresh flow, and
 * every flow shares the one injected observables instance.
 */
package com.dranelix.android.apps.ui.flow.checkout;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;
import com.dranelix.android.base.ui.flow.base.SubjectUiFlow;
import com.dranelix.core.RxUtils;
import com.obrario.sdk.bag.model.Bag;

import javax.inject.Inject;

import rx.Observable;

public class UpdatePaymentMethodFlow extends SubjectUiFlow<UpdatePaymentMethodFlow.UpdatePaymentMethod, Bag> {

    UpdatePaymentMethodFlow(AccountObservables observables) {
        super(updatePaymentMethod -> getAsyncObservable(observables, updatePaymentMethod));
    }

    private static Observable<Bag> getAsyncObservable(AccountObservables observables, UpdatePaymentMethod updatePaymentMethod) {
        return RxUtils.async(observables.getUpdatePaymentMethodWithObservable(updatePaymentMethod.paymentMethodId, updatePaymentMethod.apiToken,
                updatePaymentMethod.billingAddressId));
    }

    public static class UpdatePaymentMethod {
        final String paymentMethodId;
        final String apiToken;
        final String billingAddressId;

        /**
         * The constructor takes apiToken first, but getAsyncObservable passes paymentMethodId
         * first to the account call, so callers must follow this parameter order, not the order of
         * that call.
         */
        public UpdatePaymentMethod(String apiToken, String paymentMethodId, String billingAddressId) {
            this.apiToken = apiToken;
            this.paymentMethodId = paymentMethodId;
            this.billingAddressId = billingAddressId;
        }
    }

    public static class Factory {
        private final AccountObservables observables;

        @Inject
        public Factory(AccountObservables observables) {
            this.observables = observables;
        }

        public UpdatePaymentMethodFlow create() {
            return new UpdatePaymentMethodFlow(observables);
        }

    }
}

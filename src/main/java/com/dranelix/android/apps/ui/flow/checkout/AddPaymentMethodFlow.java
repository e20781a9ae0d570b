/*
 * Maps each submitted AddPaymentMethod request to an asynchronous observable that adds the payment
 * method and emits the updated Bag. The flow constructor is package-private, so code outside the
 * package must go through the injected Factory. AddPaymentMethod carries the six request values
 * that getAsyncObservable unpacks.
 */
package com.dranelix.android.apps.ui.flow.checkout;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;
import com.dranelix.android.base.ui.flow.base.SubjectUiFlow;
import com.dranelix.core.RxUtils;
import com.obrario.sdk.account.order.model.PaymentMethod;
import com.obrario.sdk.bag.model.Bag;

import javax.inject.Inject;

import rx.Observable;

public class AddPaymentMethodFlow extends SubjectUiFlow<AddPaymentMethodFlow.AddPaymentMethod, Bag> {

    AddPaymentMethodFlow(AccountObservables observables) {
        super(paymentMethod -> getAsyncObservable(observables, paymentMethod));
    }

    private static Observable<Bag> getAsyncObservable(AccountObservables observables, AddPaymentMethod paymentMethod) {
        // The arguments follow AddPaymentMethod's constructor order: method, token, brand, save
        // flag, primary flag, billing address id.
        return RxUtils.async(observables.getAddPaymentMethodWithObservable(paymentMethod.paymentMethod, paymentMethod.apiToken, paymentMethod.brand,
                                                                             paymentMethod.saveCard, paymentMethod.primary, paymentMethod.billingAddressId));
    }

    public static class Factory {

        private final AccountObservables observables;

        @Inject
        public Factory(AccountObservables accountObservables) {
            this.observables = accountObservables;
        }

        public AddPaymentMethodFlow create() {
            return new AddPaymentMethodFlow(observables);
        }
    }

    public static class AddPaymentMethod {

        /**
         * These package-private final fields are readable only from this package. saveCard and
         * primary are primitives and so always have a value, while the String and PaymentMethod
         * fields may be null.
         */
        final String apiToken;
        final PaymentMethod paymentMethod;
        final String brand;
        final boolean saveCard;
        final boolean primary;
        final String billingAddressId;

        public AddPaymentMethod(PaymentMethod paymentMethod, String apiToken, String brand,
                                boolean saveCard, boolean primary, String billingAddressId) {
            this.apiToken = apiToken;
            this.paymentMethod = paymentMethod;
            this.brand = brand;
            this.saveCard = saveCard;
            this.primary = primary;
            this.billingAddressId = billingAddressId;
        }
    }
}

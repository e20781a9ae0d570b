/*
 * Turns each submitted NewCard into an asynchronous request that adds the card to checkout and
 * yields a String result, using SubjectUiFlow with a function from input to observable. The
 * constructor captures AccountObservables in that function, so every input reuses the same
 * instance. The Factory and the @Inject constructor both produce flows over these observables, and
 * NewCard is an immutable holder of the card and billing fields.
 */
package com.dranelix.android.apps.ui.flow.checkout;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;
import com.dranelix.android.base.ui.flow.base.SubjectUiFlow;
import com.dranelix.core.RxUtils;
import com.obrario.sdk.wallet.model.Lifecycle;

import javax.inject.Inject;

import rx.Observable;

public class AddCardToCheckoutFlow extends SubjectUiFlow<AddCardToCheckoutFlow.NewCard, String> {

    @Inject
    public AddCardToCheckoutFlow(AccountObservables observables) {
        // Each NewCard given to this lambda gets its own observable, built from the captured
        // observables.
        super(newCard -> getAsyncObservables(observables, newCard));
    }

    private static Observable<String> getAsyncObservables(AccountObservables observables, NewCard newCard) {
        // The arguments pass expireYear before expireMonth, the reverse of NewCard's constructor
        // order. Keep this list in step with the callee's parameters when editing either one.
        return RxUtils.async(observables.getAddCardToCheckoutObservable(newCard.number, newCard.code, newCard.expireYear, newCard.expireMonth,
                newCard.firstName, newCard.lastName, newCard.country, newCard.province, newCard.city, newCard.postalCode, newCard.address, newCard.lifecycle));
    }

    public static class Factory {

        private final AccountObservables accountObservables;

        @Inject
        public Factory(AccountObservables accountObservables) {
            this.accountObservables = accountObservables;
        }

        public AddCardToCheckoutFlow create() {
            return new AddCardToCheckoutFlow(accountObservables);
        }
    }

    /**
     * Fields are public and final with no validation; the expiry values are boxed Integers and may
     * be null.
     */
    public static class NewCard {
        public final String number;
        public final String code;
        public final Integer expireMonth;
        public final Integer expireYear;
        public final String firstName;
        public final String lastName;
        public final String country;
        public final String province;
        public final String city;
        public final String postalCode;
        public final String address;
        public final Lifecycle lifecycle;

        public NewCard(String number, String code, Integer expireMonth, Integer expireYear, String firstName, String lastName, String country, String province,
                       String city, String postalCode, String address, Lifecycle lifecycle) {
            this.number = number;
            this.code = code;
            this.expireMonth = expireMonth;
            this.expireYear = expireYear;
            this.firstName = firstName;
            this.lastName = lastName;
            this.country = country;
            this.province = province;
            this.city = city;
            this.postalCode = postalCode;
            this.address = address;
            this.lifecycle = lifecycle;
        }
    }
}

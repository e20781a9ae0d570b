/*
 * Turns a NewCard into an add-card-to-wallet request that emits a Boolean. The constructor hands
 * SubjectUiFlow, imported here from the com.dranelix.android.base package, a function that maps
 * each card through getAsyncObservables. NewCard carries the card and billing fields, and Factory
 * creates flows around one shared AccountObservables.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;
import com.dranelix.android.base.ui.flow.base.SubjectUiFlow;
import com.dranelix.core.RxUtils;

import javax.inject.Inject;

import rx.Observable;

public class AddCardToWalletFlow extends SubjectUiFlow<AddCardToWalletFlow.NewCard, Boolean> {

    @Inject
    public AddCardToWalletFlow(AccountObservables accountObservables) {
        // The request is not made here. It is made each time the superclass applies the lambda to
        // a card.
        super(card -> getAsyncObservables(accountObservables, card));
    }

    /**
     * Passes the twelve NewCard fields positionally and wraps the call with RxUtils.async. The
     * expiry is sent year before month, although NewCard's constructor takes month before year.
     * For new NewCard(true, n, c, 7, 2030, ...), the call receives 2030 and then 7.
     */
    private static Observable<Boolean> getAsyncObservables(AccountObservables accountObservables, NewCard card) {
        return RxUtils.async(accountObservables.getAddCardToWalletObservable(card.primary,
                card.number,
                card.code,
                card.expireYear,
                card.expireMonth,
                card.firstName,
                card.lastName,
                card.country,
                card.province,
                card.city,
                card.postalCode,
                card.address));
    }

    /**
     * Each create() returns a new flow around the single AccountObservables held here.
     */
    public static class Factory {

        private final AccountObservables accountObservables;

        @Inject
        public Factory(AccountObservables accountObservables) {
            this.accountObservables = accountObservables;
        }

        public AddCardToWalletFlow create() {
            return new AddCardToWalletFlow(accountObservables);
        }

    }

    /**
     * The fields are public and use boxed Boolean and Integer types, so primary, expireMonth and
     * expireYear may hold null.
     */
    public static class NewCard {

        public final Boolean primary;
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

        /**
         * Both expireMonth and expireYear are Integer, so passing them in the wrong order compiles
         * and silently swaps the month and year.
         */
        public NewCard(Boolean primary,
                       String number,
                       String code,
                       Integer expireMonth,
                       Integer expireYear,
                       String firstName,
                       String lastName,
                       String country,
                       String province,
                       String city,
                       String postalCode,
                       String address) {
            this.primary = primary;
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
        }
    }
}

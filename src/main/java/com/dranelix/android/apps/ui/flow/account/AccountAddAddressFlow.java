/*
 * Turns a NewAddress value into an add-address request against AccountObservables. The constructor
 * hands SubjectUiFlow a function that maps each submitted address to an Observable<String> through
 * getAsyncObservable. The nested Factory lets callers create flows without Dagger, and NewAddress
 * carries the request fields.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;
import com.dranelix.android.apps.ui.flow.base.SubjectUiFlow;
import com.dranelix.core.RxUtils;

import javax.inject.Inject;

import rx.Observable;

public class AccountAddAddressFlow extends SubjectUiFlow<AccountAddAddressFlow.NewAddress, String> {

    @Inject
    AccountAddAddressFlow(AccountObservables accountObservables) {
        // No request is made here, because the lambda body runs only when the superclass applies
        // it to an address. accountObservables is captured for those later calls.
        super(address -> getAsyncObservable(accountObservables, address));
    }

    /**
     * Unpacks all fourteen NewAddress fields positionally into getAddAddressObservable and wraps
     * the result with RxUtils.async. Eleven consecutive arguments are Strings, so swapping two of
     * them still compiles. The order must be kept in step with the called method by hand.
     */
    private static Observable<String> getAsyncObservable(AccountObservables accountObservables,
                                                         NewAddress address) {
        return RxUtils.async(accountObservables.getAddAddressObservable(address.personTitle,
                address.firstName,
                address.lastName,
                address.email,
                address.country,
                address.addressLine1,
                address.addressLine2,
                address.city,
                address.state,
                address.zipCode,
                address.phone,
                address.primaryShipping,
                address.primaryBilling,
                address.isTransient));
    }

    /**
     * Holds one AccountObservables, and create() returns a new flow sharing it each time.
     */
    public static class Factory {

        private final AccountObservables accountObservables;

        @Inject
        public Factory(AccountObservables accountObservables) {
            this.accountObservables = accountObservables;
        }

        public AccountAddAddressFlow create() {
            return new AccountAddAddressFlow(accountObservables);
        }
    }

    /**
     * Immutable value object with package-private fields read only by getAsyncObservable in this
     * class. Nulls are accepted without checks and passed straight through.
     */
    public static class NewAddress {
        final String personTitle;
        final String firstName;
        final String lastName;
        final String email;
        final String country;
        final String addressLine1;
        final String addressLine2;
        final String city;
        final String state;
        final String zipCode;
        final String phone;
        final boolean primaryShipping;
        final boolean primaryBilling;
        final boolean isTransient;

        public NewAddress(String personTitle, String firstName, String lastName, String email,
                          String country, String addressLine1, String addressLine2,
                          String city, String state, String zipCode, String phone,
                          boolean primaryShipping, boolean primaryBilling, boolean isTransient) {
            this.personTitle = personTitle;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.country = country;
            this.addressLine1 = addressLine1;
            this.addressLine2 = addressLine2;
            this.city = city;
            this.state = state;
            this.zipCode = zipCode;
            this.phone = phone;
            this.primaryShipping = primaryShipping;
            this.primaryBilling = primaryBilling;
            this.isTransient = isTransient;
        }
    }
}

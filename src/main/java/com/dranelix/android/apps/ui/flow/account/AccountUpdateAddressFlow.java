/*
 * Turns an EditedAddress into an update-by-id request against AccountObservables. The constructor
 * gives SubjectUiFlow a function mapping each edited address to an Observable<String>. That
 * function delegates to the public static getAsyncObservable, which can also be called without a
 * flow instance.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;
import com.dranelix.android.apps.ui.flow.base.SubjectUiFlow;
import com.dranelix.core.RxUtils;

import javax.inject.Inject;

import rx.Observable;

public class AccountUpdateAddressFlow extends SubjectUiFlow<AccountUpdateAddressFlow.EditedAddress, String> {

    @Inject
    public AccountUpdateAddressFlow(AccountObservables observables) {
        // Capturing observables in the lambda defers every request until the superclass applies it
        // to an EditedAddress.
        super(editedAddress -> getAsyncObservable(observables, editedAddress));
    }

    /**
     * Passes the fourteen fields positionally, with addressId first and country placed before
     * addressLine1, and wraps the result with RxUtils.async. Unlike the add flow, there is no
     * isTransient argument.
     */
    public static Observable<String> getAsyncObservable(AccountObservables accountObservables, EditedAddress editedAddress) {
        return RxUtils.async(accountObservables.getUpdateAddressByIdObservable(
                editedAddress.addressId,
                editedAddress.personTitle,
                editedAddress.firstName,
                editedAddress.lastName,
                editedAddress.email,
                editedAddress.country,
                editedAddress.addressLine1,
                editedAddress.addressLine2,
                editedAddress.city,
                editedAddress.state,
                editedAddress.zipCode,
                editedAddress.phone,
                editedAddress.primaryShipping,
                editedAddress.primaryBilling));
    }

    /**
     * Holds one AccountObservables, and each create() returns a new flow sharing it.
     */
    public static class Factory {

        private final AccountObservables accountObservables;

        @Inject
        public Factory(AccountObservables accountObservables) {
            this.accountObservables = accountObservables;
        }

        public AccountUpdateAddressFlow create() {
            return new AccountUpdateAddressFlow(accountObservables);
        }
    }

    /**
     * Fields are declared with addressLine1 before country, but the constructor takes country
     * before addressLine1. Assignment is by name, so the two orders do not have to match.
     */
    public static class EditedAddress {
        final String addressId;
        final String personTitle;
        final String firstName;
        final String lastName;
        final String email;
        final String addressLine1;
        final String addressLine2;
        final String country;
        final String city;
        final String state;
        final String zipCode;
        final String phone;
        final boolean primaryShipping;
        final boolean primaryBilling;

        /**
         * Callers must follow this parameter order, with country sixth. Twelve String parameters
         * in a row mean a misplaced argument still compiles.
         */
        public EditedAddress(String addressId, String personTitle, String firstName, String lastName, String email, String country, String addressLine1, String addressLine2, String city, String state, String zipCode, String phone, boolean primaryShipping, boolean primaryBilling) {
            this.addressId = addressId;
            this.personTitle = personTitle;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.addressLine1 = addressLine1;
            this.addressLine2 = addressLine2;
            this.country = country;
            this.city = city;
            this.state = state;
            this.zipCode = zipCode;
            this.phone = phone;
            this.primaryShipping = primaryShipping;
            this.primaryBilling = primaryBilling;
        }
    }
}

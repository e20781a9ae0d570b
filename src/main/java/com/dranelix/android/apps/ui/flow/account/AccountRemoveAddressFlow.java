/*
 * Flow that removes one address by id and emits a Boolean result. Its Factory binds
 * AccountObservables once and creates a new flow per address id.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow;

import javax.inject.Inject;

public class AccountRemoveAddressFlow extends ObservableUiFlow<Boolean> {

    /**
     * The removal Observable is obtained in the constructor, so each flow instance is tied to the
     * single addressId it was built with.
     */
    @Inject
    AccountRemoveAddressFlow(AccountObservables accountObservables, String addressId) {
        super(accountObservables.getRemoveAddressObservable(addressId));
    }

    public static class Factory {

        private final AccountObservables accountObservables;

        @Inject
        public Factory(AccountObservables accountObservables) {
            this.accountObservables = accountObservables;
        }

        /**
         * A null addressId is passed through unchecked.
         */
        public AccountRemoveAddressFlow create(String addressId) {
            return new AccountRemoveAddressFlow(accountObservables, addressId);
        }

    }
}

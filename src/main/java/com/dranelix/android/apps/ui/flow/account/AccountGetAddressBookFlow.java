/*
 * Read-only flow exposing the account's address list. The Observable is fetched from
 * AccountObservables once, when the flow is constructed.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.account.address.model.Address;

import java.util.List;

public class AccountGetAddressBookFlow extends ObservableUiFlow<List<Address>> {
    public AccountGetAddressBookFlow(AccountObservables observables) {
        super(observables.getAddressesObservable());
    }
}

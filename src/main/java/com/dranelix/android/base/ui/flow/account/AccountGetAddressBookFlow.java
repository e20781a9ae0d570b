/*
 * Exposes the account's address list as a UI flow of Address lists by passing the observable from
 * AccountObservables.getAddressesObservable to the ObservableUiFlow superclass at construction.
 */
package com.dranelix.android.base.ui.flow.account;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.account.address.model.Address;

import java.util.List;

public class AccountGetAddressBookFlow extends ObservableUiFlow<List<Address>> {
	public AccountGetAddressBookFlow(AccountObservables observables) {
		super(observables.getAddressesObservable());
	}
}

/*
 * Wraps the observable that removes one address, typed to Boolean, as a UI flow, fetching it once
 * per constructor call for the given id. Because the id is a call-time value, the nested Factory
 * keeps the injected AccountObservables and takes the id in create.
 */
package com.dranelix.android.base.ui.flow.account;

import javax.inject.Inject;
import com.dranelix.android.base.core.rx.observable.api.AccountObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

public class AccountRemoveAddressFlow extends ObservableUiFlow<Boolean> {
	@Inject
	AccountRemoveAddressFlow(AccountObservables observables,
							 String addressId) {
		super(observables.getRemoveAddressObservable(addressId));
	}

	public static class Factory {
		private final AccountObservables accountObservables;
		@Inject
		public Factory(AccountObservables accountObservables) {
			this.accountObservables = accountObservables;
		}

		public AccountRemoveAddressFlow create(String addressId) {
			return new AccountRemoveAddressFlow(accountObservables, addressId);
		}
	}
}

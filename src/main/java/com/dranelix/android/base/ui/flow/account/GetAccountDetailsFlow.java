/*
 * Exposes the user's details as a UI flow of User by handing the observable from
 * LoginNewObservables.getUserDetailsObservable to ObservableUiFlow. The public @Inject constructor
 * lets Dagger build it directly.
 */
package com.dranelix.android.base.ui.flow.account;

import javax.inject.Inject;
import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.wcs.user.model.User;

public class GetAccountDetailsFlow extends ObservableUiFlow<User> {
	@Inject
	public GetAccountDetailsFlow(LoginNewObservables observables) {
		super(observables.getUserDetailsObservable());
	}
}

/*
 * Exposes the user summary as a UI flow of UserSummary by handing the observable from
 * LoginNewObservables.getUserSummaryObservable to ObservableUiFlow.
 */
package com.dranelix.android.base.ui.flow.account;

import javax.inject.Inject;
import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.wcs.user.model.UserSummary;

public class GetAccountSummaryFlow  extends ObservableUiFlow<UserSummary> {
	@Inject
	public GetAccountSummaryFlow(LoginNewObservables observables) {
		super(observables.getUserSummaryObservable());
	}
}

/*
 * Exposes the user-details stream from LoginNewObservables as a UI flow of User. The observable is
 * fetched once, in the constructor, and handed to ObservableUiFlow.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables;
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow;
import com.obrario.wcs.user.model.User;

import javax.inject.Inject;

public class GetAccountDetailsFlow extends ObservableUiFlow<User> {

    @Inject
    public GetAccountDetailsFlow(LoginNewObservables observables) {
        super(observables.getUserDetailsObservable());
    }
}

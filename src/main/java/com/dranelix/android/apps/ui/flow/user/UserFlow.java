/*
 * Exposes the user-details observable from LoginNewObservables as a UI flow of User, fetching that
 * observable once, when Dagger calls the annotated constructor.
 */
package com.dranelix.android.apps.ui.flow.user;

import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables;
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow;
import com.obrario.wcs.user.model.User;

import javax.inject.Inject;

public class UserFlow extends ObservableUiFlow<User> {
    @Inject
    public UserFlow(LoginNewObservables observables) {
        super(observables.getUserDetailsObservable());
    }
}

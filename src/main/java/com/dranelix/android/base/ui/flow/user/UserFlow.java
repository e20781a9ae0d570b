/*
 * Turns the user-details Observable from LoginNewObservables into an ObservableUiFlow of User,
 * which the base class is given at construction.
 */
package com.dranelix.android.base.ui.flow.user;

import javax.inject.Inject;
import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.wcs.user.model.User;

public class UserFlow extends ObservableUiFlow<User> {

    @Inject
    public UserFlow(LoginNewObservables observables) {
        super(observables.getUserDetailsObservable());
    }

}

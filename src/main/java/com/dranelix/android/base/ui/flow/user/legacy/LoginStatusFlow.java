/*
 * Presents the login status response as a UI flow; the Observable comes from LoginOldObservables
 * once, at construction, and is handed to the superclass.
 */
package com.dranelix.android.base.ui.flow.user.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.login.pojo.status.StatusResponse;

public class LoginStatusFlow extends ObservableUiFlow<StatusResponse> {

    public LoginStatusFlow(LoginOldObservables observables) {
        super(observables.getLoginStatus());
    }
}

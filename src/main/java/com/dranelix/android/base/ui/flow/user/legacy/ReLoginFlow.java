/*
 * Wraps the re-login Observable of LoginOldObservables as a UI flow; it is obtained once in the
 * constructor, with no credentials passed in.
 */
package com.dranelix.android.base.ui.flow.user.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.login.pojo.SignedStatus;

public class ReLoginFlow extends ObservableUiFlow<SignedStatus> {

    public ReLoginFlow(LoginOldObservables observables) {
        super(observables.getReLoginObservable());
    }
}

/*
 * Binds the login request to SubjectUiFlow. The base class gets a function that, for each
 * UserNameAndPassword input, asks LoginOldObservables for a login Observable of SignedStatus and
 * wraps it with RxUtils.async.
 */
package com.dranelix.android.base.ui.flow.user.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.dranelix.core.RxUtils;

import rx.Observable;

public class LoginSubjectFlow extends LoginSubjectUiFlow<SignedStatus> {

    public LoginSubjectFlow(LoginOldObservables observables) {
        // The lambda captures observables, so the login Observable is only asked for when the base
        // class applies the function to an input.
        super(userNameAndPassword -> getAsyncObservable(observables, userNameAndPassword));
    }

    private static Observable<SignedStatus> getAsyncObservable(LoginOldObservables observables,
                                                               UserNameAndPassword input) {
        return RxUtils.async(observables.getLoginObservable(input.username, input.password));
    }
}

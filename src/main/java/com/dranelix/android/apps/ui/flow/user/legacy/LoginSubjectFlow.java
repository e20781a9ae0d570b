/*
 * Maps a username and password to a SignedStatus login Observable, which the superclass receives
 * as a function rather than as a request built up front.
 */
package com.dranelix.android.apps.ui.flow.user.legacy;

import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.login.pojo.SignedStatus;

import rx.Observable;

public class LoginSubjectFlow extends LoginSubjectUiFlow<SignedStatus> {

    public LoginSubjectFlow(LoginOldObservables observables) {
        super(userNameAndPassword -> getAsyncObservable(observables, userNameAndPassword));
    }

    private static Observable<SignedStatus> getAsyncObservable(LoginOldObservables observables
            , LoginSubjectUiFlow.UserNameAndPassword userNameAndPassword) {
        // Only the two credential fields are read, and the result is wrapped by RxUtils.async.
        return RxUtils.async(observables.getLoginObservable(userNameAndPassword.username, userNameAndPassword.password));
    }
}

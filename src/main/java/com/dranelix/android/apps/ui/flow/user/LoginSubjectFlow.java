/*
 * Turns each username-and-password submission into a login request. The constructor hands
 * LoginSubjectUiFlow a function that maps a UserNameAndPassword to the login observable, wrapped
 * by RxUtils.async.
 */
package com.dranelix.android.apps.ui.flow.user;

import com.dranelix.android.apps.core.rx.observable.api.LoginObservables;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.login.pojo.SignedStatus;

import rx.Observable;

public class LoginSubjectFlow extends LoginSubjectUiFlow<SignedStatus> {

    /**
     * Package-private, so instances are created only from within this package.
     */
    LoginSubjectFlow(LoginObservables observables) {
        super(userNameAndPassword -> getAsyncObservable(observables, userNameAndPassword));
    }

    private static Observable<SignedStatus> getAsyncObservable(LoginObservables observables, UserNameAndPassword userNameAndPassword) {
        return RxUtils.async(observables.getLoginObservable(userNameAndPassword.username, userNameAndPassword.password, userNameAndPassword.recaptchaKey));
    }

}

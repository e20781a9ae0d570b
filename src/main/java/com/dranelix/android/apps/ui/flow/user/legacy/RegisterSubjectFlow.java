/*
 * Maps a Registration to a SignedStatus registration Observable; the constructor passes the
 * superclass a function, so a request is built only when that function is called with the form
 * data.
 */
package com.dranelix.android.apps.ui.flow.user.legacy;

import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.login.pojo.SignedStatus;

import rx.Observable;

public class RegisterSubjectFlow extends RegisterSubjectUiFlow<SignedStatus> {

    RegisterSubjectFlow(final LoginOldObservables observables) {
        super(registration -> getAsyncObservable(observables, registration));
    }

    private static Observable<SignedStatus> getAsyncObservable(LoginOldObservables observables
            , RegisterSubjectUiFlow.Registration registration) {
        // Fields are passed by position in this fixed order, so the order must line up with the
        // parameters of getRegisterObservable.
        return RxUtils.async(observables.getRegisterObservable(registration.firstName, registration.lastName, registration.title,
                registration.email, registration.password, registration.country, registration.channel, registration.captchaToken));
    }
}

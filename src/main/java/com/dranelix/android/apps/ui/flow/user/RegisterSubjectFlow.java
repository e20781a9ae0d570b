/*
 * Turns each Registration into a register request. The constructor gives RegisterSubjectUiFlow a
 * function that builds the register observable from the registration's fields and wraps it with
 * RxUtils.async.
 */
package com.dranelix.android.apps.ui.flow.user;

import com.dranelix.android.apps.core.rx.observable.api.LoginObservables;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.login.pojo.SignedStatus;

import rx.Observable;

public class RegisterSubjectFlow extends RegisterSubjectUiFlow<SignedStatus> {

    RegisterSubjectFlow(LoginObservables observables) {
        super(registration -> getAsyncObservable(observables, registration));
    }

    private static Observable<SignedStatus> getAsyncObservable(LoginObservables observables, Registration registration) {
        // The seven fields are passed by position, so their order here must match the parameters
        // of getRegisterObservable.
        return RxUtils.async(observables.getRegisterObservable(registration.firstName, registration.lastName, registration.title, registration.email, registration.password, registration.country, registration.channel));
    }

}

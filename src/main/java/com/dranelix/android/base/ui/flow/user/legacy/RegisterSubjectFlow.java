/*
 * Binds the registration request to SubjectUiFlow. For each Registration input, the function given
 * to the base class asks LoginOldObservables for a register Observable of SignedStatus and wraps
 * it with RxUtils.async.
 */
package com.dranelix.android.base.ui.flow.user.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.dranelix.core.RxUtils;

import rx.Observable;

public class RegisterSubjectFlow extends RegisterSubjectUiFlow<SignedStatus> {

    /**
     * The constructor has package access, so code outside this package obtains the flow through
     * RegisterSubjectUiFlow.Factory.
     */
    RegisterSubjectFlow(LoginOldObservables observables) {
        super(registration -> getAsyncObservable(observables, registration));
    }

    private static Observable<SignedStatus> getAsyncObservable(LoginOldObservables observables, Registration input) {
        // The eight fields are passed in a fixed order, ending with channel and then captchaToken;
        // that order must match getRegisterObservable's parameters.
        return RxUtils.async(observables.getRegisterObservable(
            input.firstName, input.lastName, input.title, input.email, input.password, input.country, input.channel,
            input.captchaToken));
    }
}

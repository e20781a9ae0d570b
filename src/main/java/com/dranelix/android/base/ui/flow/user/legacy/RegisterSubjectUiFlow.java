/*
 * Base for flows whose input is a Registration. It hands SubjectUiFlow a function that turns each
 * Registration into an Observable of the result type. The nested Factory keeps one
 * LoginOldObservables and builds a RegisterSubjectFlow from it on each create() call. Registration
 * holds the eight values that a sign-up request needs.
 */
package com.dranelix.android.base.ui.flow.user.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.ui.flow.base.SubjectUiFlow;
import com.dranelix.api.client.core.env.Channel;

import rx.Observable;
import rx.functions.Func1;

public class RegisterSubjectUiFlow<RETURN> extends SubjectUiFlow<RegisterSubjectUiFlow.Registration, RETURN> {

    public RegisterSubjectUiFlow(Func1<Registration, Observable<RETURN>> observableFactory) {
        super(observableFactory);
    }


    /**
     * Lives in the same package as RegisterSubjectFlow, so it can call that class's package-access
     * constructor; each create() returns a new flow that shares the stored observables.
     */
    public static class Factory {
        private final LoginOldObservables observables;

        public Factory(LoginOldObservables observables) {
            this.observables = observables;
        }

        public RegisterSubjectFlow create() {
            return new RegisterSubjectFlow(observables);
        }
    }

    /**
     * Immutable input for one registration request: every field is final and is set once, in
     * constructor order.
     */
    public static class Registration {
        public final String firstName;
        public final String lastName;
        public final String title;
        public final String email;
        public final String password;
        public final String country;
        public final Channel channel;
        public final String captchaToken;


        /**
         * The parameter order must be followed exactly by callers, because most of the parameters
         * are Strings and the compiler cannot catch a swap between them.
         */
        public Registration(String firstName, String lastName, String title, String email, String password, String country, Channel channel, String captchaToken) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.title = title;
            this.email = email;
            this.password = password;
            this.country = country;
            this.channel = channel;
            this.captchaToken = captchaToken;
        }

        @Override
        public String toString() {
            // Puts quotes around each String field but not around channel or captchaToken, which
            // are appended as they are.
            return "Registration{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", title='" + title + '\'' +
                ", email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", country='" + country + '\'' +
                ", channel=" + channel +
                ", captchaToken=" + captchaToken +
                '}';
        }
    }
}

/*
 * Base for flows that take a user name and password as input. It passes a function from
 * UserNameAndPassword to Observable to SubjectUiFlow. Its nested Factory holds a
 * LoginOldObservables and builds LoginSubjectFlow objects from it, and UserNameAndPassword carries
 * the two strings as the flow's input type.
 */
package com.dranelix.android.base.ui.flow.user.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.ui.flow.base.SubjectUiFlow;

import rx.Observable;
import rx.functions.Func1;

public abstract class LoginSubjectUiFlow<RETURN> extends SubjectUiFlow<LoginSubjectUiFlow.UserNameAndPassword, RETURN> {

    public LoginSubjectUiFlow(Func1<UserNameAndPassword, Observable<RETURN>> observableFactory) {
        super(observableFactory);
    }

    /**
     * Keeps one LoginOldObservables and gives it to each LoginSubjectFlow it creates; every
     * create() call returns a new flow.
     */
    public static class Factory {
        private final LoginOldObservables observables;

        public Factory(LoginOldObservables observables) {
            this.observables = observables;
        }

        public LoginSubjectFlow create() {
            return new LoginSubjectFlow(observables);
        }
    }

    /**
     * Value object that carries the input for each login request; both fields are final and are
     * set only in the constructor.
     */
    public static class UserNameAndPassword {
        public final String username;
        public final String password;

        public UserNameAndPassword(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        public String toString() {
            return "UserNameAndPassword{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                '}';
        }
    }
}

/*
 * Runs a login for submitted credentials. RepublishableSubjectUiFlow is given a lambda that maps
 * each UserNameAndPassword to the login observable from LoginNewObservables, wrapped by
 * RxUtils.async, which yields the User. Factory carries the injected observables and builds a new
 * flow on each create call.
 */
package com.dranelix.android.base.ui.flow.user

import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables
import com.dranelix.android.base.ui.flow.base.RepublishableSubjectUiFlow
import com.dranelix.core.RxUtils
import com.obrario.wcs.user.model.User
import javax.inject.Inject
import rx.Observable

class LoginNewFlow(observables: LoginNewObservables) :
        RepublishableSubjectUiFlow<LoginNewFlow.UserNameAndPassword, User>({ userNameAndPassword -> getAsyncObservable(observables, userNameAndPassword) }) {

    // naptchaToken defaults to null, and @JvmOverloads also gives Java callers a two-argument
    // constructor taking only username and password.
    class UserNameAndPassword @JvmOverloads constructor(val username: String, val password: String, val naptchaToken: String? = null)

    companion object {
        private fun getAsyncObservable(observables: LoginNewObservables,
                                       user: UserNameAndPassword): Observable<User> {
            return RxUtils.async(observables.getLoginObservable(user.username, user.password, user.naptchaToken))
        }
    }

    class Factory @Inject constructor(private val observables: LoginNewObservables) {

        fun create(): LoginNewFlow {
            return LoginNewFlow(observables)
        }
    }
}

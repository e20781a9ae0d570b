/*
 * Runs an account registration. RepublishableSubjectUiFlow gets a lambda that maps each
 * Registration to the register observable from LoginNewObservables, wrapped by RxUtils.async,
 * which yields the created User. Factory holds the injected observables and builds a fresh flow on
 * each create call.
 */
package com.dranelix.android.base.ui.flow.user

import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables
import com.dranelix.android.base.ui.flow.base.RepublishableSubjectUiFlow
import com.dranelix.core.RxUtils
import com.obrario.wcs.user.model.User
import javax.inject.Inject
import rx.Observable

/**
 * The lambda captures the constructor argument, not the property, so assigning loginNewObservables
 * later does not change which observables registrations use.
 */
class RegisterNewFlow(var loginNewObservables: LoginNewObservables) : RepublishableSubjectUiFlow<RegisterNewFlow.Registration, User>
({ registration -> getAsyncObservable(loginNewObservables, registration) }) {

    // title and token default to null, but receiveEmailPreference follows them without a default,
    // so Kotlin callers skipping them must name it. @JvmOverloads gives Java constructors that
    // leave out token, or both title and token.
    class Registration @JvmOverloads constructor(val firstName: String,
                       val lastName: String,
                       val email: String,
                       val password: String,
                       val country: String,
                       val preferredLanguage: String,
                       val title: String? = null,
                       val token: String? = null,
                       val receiveEmailPreference: Boolean)

    companion object {
        private fun getAsyncObservable(observables: LoginNewObservables,
                                       registration: Registration): Observable<User> {
            // Fields are passed positionally, in declaration order, so any reordering in
            // Registration or getRegisterObservable must be mirrored here.
            return RxUtils.async(observables.getRegisterObservable(registration.firstName,
                    registration.lastName,
                    registration.email,
                    registration.password,
                    registration.country,
                    registration.preferredLanguage,
                    registration.title,
                    registration.token,
                    registration.receiveEmailPreference))
        }
    }

    class Factory @Inject constructor(private val observables: LoginNewObservables) {

        fun create(): RegisterNewFlow {
            return RegisterNewFlow(observables)
        }
    }
}

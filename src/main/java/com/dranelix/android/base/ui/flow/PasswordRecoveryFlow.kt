/*
 * Turns a recovery email into an asynchronous password-recovery call. The superclass receives a
 * lambda that maps each RecoveryEmail to the observable built in the companion, and Factory
 * creates flows that share one AccountObservables.
 */
package com.dranelix.android.base.ui.flow

import com.dranelix.android.base.core.rx.observable.api.AccountObservables
import com.dranelix.android.base.ui.flow.base.RepublishableSubjectUiFlow
import com.dranelix.core.RxUtils
import rx.Observable

class PasswordRecoveryFlow(accountObservables: AccountObservables) : RepublishableSubjectUiFlow<PasswordRecoveryFlow.RecoveryEmail, String>({ recoveryEmail ->
    getAsyncObservable(accountObservables, recoveryEmail)
}) {

    // The token defaults to null, and @JvmOverloads also gives Java callers a constructor that
    // takes only the email.
    class RecoveryEmail @JvmOverloads constructor(val email: String, val naptchaToken: String? = null)

    companion object {

        /**
         * Passes the email and the possibly null token through unchanged and wraps the result with
         * RxUtils.async.
         */
        private fun getAsyncObservable(observables: AccountObservables, email: RecoveryEmail): Observable<String> =
                RxUtils.async(observables.getRecoverPasswordObservable(email.email, email.naptchaToken))
    }

    class Factory(private val accountObservables: AccountObservables) {

        fun create(): PasswordRecoveryFlow = PasswordRecoveryFlow(accountObservables)
    }
}

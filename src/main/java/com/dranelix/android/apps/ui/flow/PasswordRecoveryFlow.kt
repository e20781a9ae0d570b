/*
 * Wraps the password-recovery request as a UI flow. The constructor lambda turns each
 * RecoveryEmail given to the base flow into an async recover-password observable that emits a
 * String.
 */
package com.dranelix.android.apps.ui.flow

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables
import com.dranelix.android.apps.ui.flow.base.RepublishableSubjectUiFlow
import com.dranelix.core.RxUtils
import javax.inject.Inject
import rx.Observable

class PasswordRecoveryFlow(accountObservables: AccountObservables):
        RepublishableSubjectUiFlow<PasswordRecoveryFlow.RecoveryEmail, String>({
            /**
             * The lambda passed to the superclass can reach the private companion function because
             * companion members are in scope there.
             */
            recoveryEmail ->  getAsyncObservable(accountObservables, recoveryEmail)
        }) {
    class Factory @Inject constructor(private val accountObservables: AccountObservables) {
        fun create(): PasswordRecoveryFlow {
            return PasswordRecoveryFlow(accountObservables)
        }
    }

    // JvmOverloads lets Java callers pass only the email, and the naptcha token then defaults to
    // null.
    class RecoveryEmail @JvmOverloads constructor(val email: String, val naptchaToken: String? = null)

    companion object {
        private fun getAsyncObservable(accountObservables: AccountObservables, recoveryEmail: RecoveryEmail): Observable<String> {
            return RxUtils.async(
                    accountObservables.getRecoverPasswordObservable(recoveryEmail.email, recoveryEmail.naptchaToken)
            )
        }
    }
}

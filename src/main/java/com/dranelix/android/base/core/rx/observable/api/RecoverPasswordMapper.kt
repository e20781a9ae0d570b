/*
 * Maps a password-recovery response to its success string, named userId here, or throws the
 * exception handleRecoverPasswordErrors returns for its errors.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.user.error.RecoverPasswordErrors
import rx.functions.Func1

class RecoverPasswordMapper(private val observables: AccountObservables) : Func1<ApiResponse<String, RecoverPasswordErrors>, String> {

    override fun call(response: ApiResponse<String, RecoverPasswordErrors>): String {
        var userId = ""
        // Unlike the address-id mappers, the response is non-nullable, so there is no null path.
        response.isSuccessfulOrElse(
                { userId = it },
                { throw observables.handleRecoverPasswordErrors(it) })
        return userId
    }

}

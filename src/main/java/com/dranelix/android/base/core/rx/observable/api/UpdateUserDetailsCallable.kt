/*
 * Runs an update-user-details request synchronously through RequestManager, passing a callback
 * that throws the default account-update error. It returns the raw ApiResponse for a mapper to
 * read.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.user.request.updateuserdetails.UpdateUserDetailsRequest
import rx.functions.Func0

internal class UpdateUserDetailsCallable(private val observables: LoginNewObservables, private val naptchaToken: String?, private val updateUserDetailsRequest: UpdateUserDetailsRequest) : Func0<ApiResponse<*, *>?> {

    override fun call(): ApiResponse<*, *>? {
        // The naptcha token is attached only when one was given; otherwise the request goes out
        // unchanged.
        val request = if (naptchaToken != null) updateUserDetailsRequest.naptchaToken(naptchaToken) else updateUserDetailsRequest
        return RequestManager.executeCall(request,
                { throw observables.getDefaultError(R.string.account_details_update_unknown_error) })
    }
}

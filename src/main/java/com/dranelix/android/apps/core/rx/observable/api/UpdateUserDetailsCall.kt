/*
 * Defers an update-user-details request until the Rx stream invokes it, then runs it through
 * RequestManager.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.user.request.updateuserdetails.UpdateUserDetailsRequest
import rx.functions.Func0

internal class UpdateUserDetailsCall(private val naptchaToken: String?, private val updateUserDetailsRequest: UpdateUserDetailsRequest) : Func0<ApiResponse<*, *>> {

    override fun call(): ApiResponse<*, *> {
        // With a non-null token the request from naptchaToken is sent; a null token, or a null
        // result from that call, sends the original request.
        return RequestManager.executeCall(naptchaToken?.let { updateUserDetailsRequest.naptchaToken(it) }
                ?: updateUserDetailsRequest)
    }
}

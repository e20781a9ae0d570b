/*
 * Defers a registration request until the Rx stream invokes it, then runs it through
 * RequestManager and returns the raw response.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.user.request.register.RegisterRequest
import kotlin.jvm.internal.Ref
import rx.functions.Func0

internal class RegisterCall(private val request: Ref.ObjectRef<*>) : Func0<ApiResponse<*, *>> {
    override fun call(): ApiResponse<*, *> {
        // The cast throws if the ref holds anything other than a RegisterRequest.
        return RequestManager.executeCall(request.element as RegisterRequest)
    }
}

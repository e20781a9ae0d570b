/*
 * Wraps a referenced password-recovery request as an Rx Func0 that hands it to
 * RequestManager.executeCall.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.wcs.user.recoverpassword.RecoverPasswordRequest
import kotlin.jvm.internal.Ref
import rx.functions.Func0

class RecoverPasswordCall(private val request: Ref.ObjectRef<Any?>) : Func0<ApiResponse<*, *>> {

    override fun call(): ApiResponse<*, *> {
        // The reference is read at call time, not at construction.
        return RequestManager.executeCall(request.element as RecoverPasswordRequest)
    }

}

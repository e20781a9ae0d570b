/*
 * Wraps a referenced update-address request as an Rx Func0 that runs it through
 * RequestManager.executeCall.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.account.address.request.updateaddress.UpdateAddressRequest
import com.obrario.sdk.core.ApiResponse
import kotlin.jvm.internal.Ref
import rx.functions.Func0

class UpdateAddressCall(private val updateAddressRequest: Ref.ObjectRef<Any?>) : Func0<ApiResponse<*, *>> {

    override fun call(): ApiResponse<*, *> {
        // The element must hold an UpdateAddressRequest when call runs, or the cast throws.
        return RequestManager.executeCall(updateAddressRequest.element as UpdateAddressRequest)
    }

}

/*
 * Wraps a referenced add-address request as an Rx Func0 that runs it through
 * RequestManager.executeCall.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.account.address.request.addaddress.AddAddressRequest
import com.obrario.sdk.core.ApiResponse
import kotlin.jvm.internal.Ref
import rx.functions.Func0

class AddAddressCall(private val addAddressesRequest: Ref.ObjectRef<Any?>) : Func0<ApiResponse<*, *>> {

    override fun call(): ApiResponse<*, *> {
        // The reference is read only when call runs, so its element must hold an AddAddressRequest
        // by then or the cast throws.
        return RequestManager.executeCall(addAddressesRequest.element as AddAddressRequest)
    }

}

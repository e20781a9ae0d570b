/*
 * A deferred Func0 that sends the stored UpdateAddressRequest through RequestManager.executeCall
 * on every call(). It returns the ApiResponse with its type arguments erased to star projections.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.obrario.sdk.account.address.request.updateaddress.UpdateAddressRequest
import com.obrario.sdk.core.ApiResponse
import rx.functions.Func0

internal class UpdateAddressCallExecutor(private val updateAddressRequest: UpdateAddressRequest) : Func0<ApiResponse<*, *>> {
    override fun call(): ApiResponse<*, *> = RequestManager.executeCall(updateAddressRequest)
}

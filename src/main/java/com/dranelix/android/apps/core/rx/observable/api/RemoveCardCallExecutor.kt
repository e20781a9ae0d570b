/*
 * A deferred Rx Func0 that sends the stored RemoveCardRequest through RequestManager.executeCall
 * each time call() runs. It returns the ApiResponse with star-projected types.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.wallet.request.removecard.RemoveCardRequest
import rx.functions.Func0

internal class RemoveCardCallExecutor(private val removeCardRequest: RemoveCardRequest) : Func0<ApiResponse<*, *>> {
    override fun call(): ApiResponse<*, *> = RequestManager.executeCall(removeCardRequest)
}

/*
 * A deferred Func0 that runs the stored UpdateCardRequest through RequestManager.executeCall
 * whenever call() is invoked. It yields a star-projected ApiResponse for later mapping.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.wallet.request.updatecard.UpdateCardRequest
import rx.functions.Func0

internal class UpdateCardCallExecutor(private val updateCardRequest: UpdateCardRequest) : Func0<ApiResponse<*, *>> {
    override fun call(): ApiResponse<*, *> = RequestManager.executeCall(updateCardRequest)
}

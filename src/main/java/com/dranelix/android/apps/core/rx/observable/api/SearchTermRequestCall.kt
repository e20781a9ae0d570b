/*
 * Wraps a GetProductSummariesRequest as an RxJava Func0. The request goes to
 * RequestManager.executeCall only when call is invoked, and it is sent again on every call.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest
import rx.functions.Func0

class SearchTermRequestCall(private val request: GetProductSummariesRequest)
    : Func0<ApiResponse<*, *>> {
    /**
     * The ApiResponse comes back with wildcard type arguments.
     */
    override fun call(): ApiResponse<*, *> {
        return RequestManager.executeCall(request)
    }
}

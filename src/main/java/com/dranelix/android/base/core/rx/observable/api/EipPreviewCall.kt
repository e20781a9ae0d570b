/*
 * Wraps a prebuilt product summaries request as an RxJava Func0, so each call() runs it through
 * RequestManager.executeCall without an error handler.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest
import rx.functions.Func0

internal class EipPreviewCall(private val request: GetProductSummariesRequest) : Func0<ApiResponse<*, *>> {
    override fun call(): ApiResponse<*, *> {
        return RequestManager.executeCall((request))
    }
}

/*
 * Func0 that executes a prebuilt product summaries request with WhatsNewRequestErrorHandler.
 * Unlike EipPreviewCall, it passes an error handler and applies !!, so a null result throws.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest
import rx.functions.Func0

internal class WhatsNewRequestCall(private val observables: ProductObservables,
                                   private val request: GetProductSummariesRequest) : Func0<ApiResponse<*, *>> {
    override fun call(): ApiResponse<*, *> {
        return RequestManager.executeCall((request), WhatsNewRequestErrorHandler(observables))!!
    }
}

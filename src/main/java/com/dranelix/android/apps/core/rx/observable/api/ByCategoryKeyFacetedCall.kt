/*
 * Wraps a faceted product-summaries request in an RxJava Func0, so the request runs only when call
 * is invoked.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest
import rx.functions.Func0

@PublishedApi
internal class ByCategoryKeyFacetedCall(private val request: GetProductSummariesRequest) : Func0<ApiResponse<*, *>> {
    /**
     * Every invocation calls executeCall again; nothing is cached.
     */
    override fun call(): ApiResponse<*, *> {
        return RequestManager.executeCall(request)
    }
}

/*
 * Func0 that builds a paged createByWhatsNew request and executes it with
 * WhatsNewPageErrorHandler. If executeCall returns null, the !! throws a NullPointerException.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest
import rx.functions.Func0

internal class WhatsNewPageCall(
        private val observables: ProductObservables,
        private val orderBy: Int?,
        private val pageSize: Int,
        private val page: Int
) : Func0<ApiResponse<*, *>> {
    override fun call(): ApiResponse<*, *> {
        // A non-null orderBy is sent as its decimal string, so 3 becomes "3", after page(pageSize,
        // page). With null, only page() is applied.
        val request: GetProductSummariesRequest = if (orderBy != null) {
            observables.productListFactory.createByWhatsNew()
                    .page(pageSize, page)
                    .orderBy(orderBy.toString())
        } else {
            observables.productListFactory.createByWhatsNew()
                    .page(pageSize, page)
        }
        return RequestManager.executeCall((request), WhatsNewPageErrorHandler(observables))!!
    }
}

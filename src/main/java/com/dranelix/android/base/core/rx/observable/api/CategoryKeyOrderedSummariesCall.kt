/*
 * Func0 that executes a prebuilt GetProductSummariesRequest through RequestManager each time
 * call() runs. Its observables field is internal so that CategoryKeyOrderedSummariesErrorHandler
 * can reach handleProductErrors through this instance.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductList
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest

import rx.functions.Func0

internal class CategoryKeyOrderedSummariesCall(
    internal val observables: ProductObservables,
    private val request: GetProductSummariesRequest
) : Func0<ApiResponse<ProductList, GenericErrorEmitter>> {

    /**
     * Sends the prebuilt summaries request unchanged; failures go to
     * CategoryKeyOrderedSummariesErrorHandler, which throws the handleProductErrors error.
     */
    override fun call(): ApiResponse<ProductList, GenericErrorEmitter> {
        // The !! turns a null from executeCall into a NullPointerException, so callers get either
        // a non-null ApiResponse or a thrown error.
        return RequestManager.executeCall(
            request,
            CategoryKeyOrderedSummariesErrorHandler(this)
        )!!
    }
}

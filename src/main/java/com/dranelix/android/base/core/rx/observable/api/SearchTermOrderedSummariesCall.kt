package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductList
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest

import rx.functions.Func0

internal class SearchTermOrderedSummariesCall(
    internal val observables: ProductObservables,
    private val request: GetProductSummariesRequest,
) : Func0<ApiResponse<ProductList, GenericErrorEmitter>> {

    /**
     * Runs the prebuilt summaries request as given; failures go to
     * SearchTermOrderedSummariesErrorHandler, which throws instead of returning.
     */
    override fun call(): ApiResponse<ProductList, GenericErrorEmitter> = RequestManager.executeCall(
        request,
        SearchTermOrderedSummariesErrorHandler(this)
    )!!
}

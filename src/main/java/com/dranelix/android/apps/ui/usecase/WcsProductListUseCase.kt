/*
 * Fetches product summaries for a category segment on the IO scheduler and wraps them with that
 * segment in a UseCaseResult. Only a RuntimeException becomes an error result. A null from
 * executeCall, or a response that never reaches the first callback, still gives success with an
 * empty list.
 */
package com.dranelix.android.apps.ui.usecase

import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.common.utils.Schedulers
import com.dranelix.common.utils.result.GenericErrorSpecific
import com.dranelix.data.network.RequestManager
import com.dranelix.domain.common.UseCaseResult
import com.obrario.wcs.model.ProductList
import com.obrario.wcs.product.summaries.GetProductSummariesFactory
import kotlinx.coroutines.withContext

class WcsProductListUseCase constructor(
    private val productListRequestFactory: GetProductSummariesFactory,
    private val schedulers: Schedulers
) {

    suspend operator fun invoke(seoSegment: String): UseCaseResult<WcsProductList> {
        return withContext(schedulers.io) {
            try {
                val request = productListRequestFactory.createRequestByCategory(seoSegment)
                        .page(60, 1)

                // Starts empty, so a response that skips the success callback still yields a
                // usable SuccessResult.
                var productList: ProductList = ProductList()

                RequestManager.executeCall(request)?.isSuccessfulOrElse(
                        {
                            productList = it
                        },
                        { }
                )

                UseCaseResult.SuccessResult(WcsProductList(seoSegment, productList))
            } catch (e: RuntimeException) {
                // The exception is dropped, and every RuntimeException maps to the same
                // UNSPECIFIED error. Other Throwables propagate to the caller.
                UseCaseResult.ErrorResult(ApiError(ApiErrorType.UNSPECIFIED, GenericErrorSpecific.NO_ERROR))
            }
        }
    }
}

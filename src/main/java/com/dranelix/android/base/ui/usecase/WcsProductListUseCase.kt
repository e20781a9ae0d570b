/*
 * Loads the first page of product summaries for a category SEO segment on the IO scheduler and
 * wraps the outcome in a UseCaseResult. A loaded list becomes a SuccessResult that carries the
 * segment and the list. Any other outcome becomes an ApiError with an empty message and
 * UNSPECIFIED type.
 */
package com.dranelix.android.base.ui.usecase

import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.core.Schedulers
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.product.model.ProductList
import com.obrario.wcs.product.summaries.GetProductSummariesFactory
import kotlinx.coroutines.withContext
import javax.inject.Inject

class WcsProductListUseCase @Inject constructor(
        private val productListRequestFactory: GetProductSummariesFactory,
        private val schedulers: Schedulers
) {

    suspend operator fun invoke(seoSegment: String): UseCaseResult<WcsProductList> {
        // withContext suspends the caller until the block finishes on the IO dispatcher, and the
        // block's last expression becomes the returned result.
        return withContext(schedulers.io) {
            try {
                val request = productListRequestFactory.createRequestByCategory(seoSegment).page(PRODUCTS_PER_CATEGORY, PAGE)
                var productList: ProductList? = null
                // A null response or a failed call leaves productList null, and the
                // result is an ErrorResult.
                RequestManager.executeCall(request)?.isSuccessfulOrElse({
                    productList = it
                }, {})
                // The list is copied into a val because a var that is changed inside a lambda
                // cannot be smart cast to non-null.
                val loadedList = productList
                if (loadedList != null) {
                    UseCaseResult.SuccessResult(WcsProductList(seoSegment, loadedList))
                } else {
                    UseCaseResult.ErrorResult(ApiError(StringResource.EMPTY, ApiErrorType.UNSPECIFIED))
                }
            } catch (apiException: ApiException) {
                // Only ApiException is mapped to an error result here; any other exception
                // propagates to the caller.
                UseCaseResult.ErrorResult(ApiError(StringResource.EMPTY, ApiErrorType.UNSPECIFIED))
            }
        }
    }

    companion object {
        private const val PAGE = 1
        private const val PRODUCTS_PER_CATEGORY = 60
    }

}

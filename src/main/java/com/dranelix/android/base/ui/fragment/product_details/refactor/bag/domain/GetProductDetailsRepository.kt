/*
 * Fetches a product's details by part number. The factory builds the request, the injected
 * GetProductDetails source runs it, and its DataSourceResult is rewrapped as a RepositoryResult
 * holding either the value or the exception.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.DataSourceResult
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.wcs.product.details.GetProductDetailsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class GetProductDetailsRepository @Inject constructor(
    private val factory: GetProductDetailsFactory,
    private val source: GetProductDetails
) {

    /**
     * The whole body runs on Dispatchers.IO, so it can be called from the main dispatcher. The
     * source's exception is passed on unchanged.
     */
    suspend fun getDetails(partNumber: String): RepositoryResult<ProductDetails> =
        withContext(Dispatchers.IO) {
            val request = factory.createRequest(partNumber)
            when (val result = source.invoke(request)) {
                is DataSourceResult.SuccessResult -> RepositoryResult.SuccessResult(result.value)
                is DataSourceResult.ErrorResult -> RepositoryResult.ErrorResult(result.exception)
            }
        }
}

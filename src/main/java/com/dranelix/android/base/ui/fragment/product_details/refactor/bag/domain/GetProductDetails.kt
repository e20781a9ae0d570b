/*
 * Loads product details for a request through RequestManager on the IO dispatcher. Its callbacks
 * write into a local variable, which is returned after executeCall and isSuccessfulOrElse have
 * run.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.DataSourceResult
import com.dranelix.android.base.ui.view.core.ResourceProviderActions
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.request.getproductdetails.GetProductDetailsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class GetProductDetails @Inject constructor(private val resourceProvider: ResourceProviderActions) {

    private fun handleProductErrors(): ApiNewException =
        ApiNewException(resourceProvider.getString(R.string.product_list_error_unknown), ApiError.UNSPECIFIED)

    suspend operator fun invoke(request: GetProductDetailsRequest): DataSourceResult<ProductDetails> =
            withContext(Dispatchers.IO) {
                // The result starts as an ErrorResult with no exception, and that is what is
                // returned if no callback assigns it.
                var result: DataSourceResult<ProductDetails> = DataSourceResult.ErrorResult()

                // Both the call's error callback and a response that reports errors produce the
                // same generic error, and the received error details are dropped.
                RequestManager.executeCall(request) { error: ApiNewException ->
                    result = DataSourceResult.ErrorResult(handleProductErrors())
                }?.isSuccessfulOrElse({ response: ProductDetails? ->
                    result = response?.let { DataSourceResult.SuccessResult(it) } ?: DataSourceResult.ErrorResult()
                }, { errors ->
                    result = DataSourceResult.ErrorResult(handleProductErrors())
                })

                result
            }

}

/*
 * Fetches product details for a part number and turns the callback-based request into a suspending
 * result. execute builds the request from the injected factory and runs it through RequestManager
 * on the Default dispatcher. A successful response is trimmed to displayable colours and SKUs, and
 * is returned only if some colour is left. Failures become an exception carrying a localized
 * unknown-error string.
 */
package com.dranelix.android.base.zlayer.features.productdetails.domain

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.view.core.ResourceProviderActions
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.wcs.product.details.GetProductDetailsFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class GetProductDetailsUseCase @Inject constructor(
    private val getProductDetailsFactory: GetProductDetailsFactory,
    private val resourceProviderActions: ResourceProviderActions,
) {

    /**
     * Drops non-displayable colours, then non-displayable SKUs inside each kept colour; for
     * example, a shown red with SKUs A (shown) and B (hidden) plus a hidden blue becomes red with
     * only A. Null gives null.
     */
    private fun filterNonDisplayableColoursAndSkus(details: ProductDetails?): ProductDetails? {
        return details?.let {
            it.copy(colours = it.colours
                .filter { colour -> colour.isDisplayable }
                .map { colour -> colour.copy(skus = colour.skus.filter { sku -> sku.isDisplayable }) }
            )
        }
    }

    private fun handleProductErrors(): ApiNewException {
        return ApiNewException(resourceProviderActions.getString(R.string.product_list_error_unknown), ApiError.UNSPECIFIED)
    }

    suspend fun execute(partNumber: String): UseCaseResult<ProductDetails> {
        return withContext(Dispatchers.Default) {
            suspendCancellableCoroutine<UseCaseResult<ProductDetails>> { continuation ->
                val response = RequestManager.executeCall(getProductDetailsFactory.createRequest(partNumber)) {
                    // The callback passed to executeCall resumes with the localized unknown-error
                    // exception.
                    continuation.resume(UseCaseResult.ErrorResult(handleProductErrors()))
                }
                response?.isSuccessfulOrElse({
                    val details = filterNonDisplayableColoursAndSkus(it)
                    // After filtering, every remaining colour is displayable, so this check passes
                    // exactly when at least one colour is left.
                    if (details != null && details.colours.any { colour -> colour.isDisplayable }) {
                        continuation.resume(UseCaseResult.SuccessResult(details))
                    } else {
                        // Unlike the other failure paths, this error result carries no exception.
                        continuation.resume(UseCaseResult.ErrorResult<ApiNewException>())
                    }
                }, {
                    continuation.resume(UseCaseResult.ErrorResult(handleProductErrors()))
                })
            }
        }
    }
}

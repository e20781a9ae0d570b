/*
 * Runs an e-spot-by-name request for recommended SKU summaries through RequestManager.executeCall
 * on the io scheduler. It turns the returned response-or-exception pair into a DataSourceResult,
 * so callers get either a list or an ApiNewException.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.CallResult
import com.dranelix.android.base.ui.domain.DataSourceResult
import com.dranelix.android.base.ui.view.core.ResourceProviderActions
import com.dranelix.core.Schedulers
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.product.model.SkuSummary
import com.obrario.sdk.product.request.getespotbyname.GetESpotByNameRequest

class GetRecommendations @Inject constructor(
    private val resourceProvider: ResourceProviderActions,
    private val schedulers: Schedulers
) {

    /**
     * Builds the generic error used whenever the response has an errors() list. The server's own
     * error entries are not passed on.
     */
    private fun handleProductErrors(): ApiNewException =
        ApiNewException(
            resourceProvider.getString(R.string.product_list_error_unknown),
            ApiError.UNSPECIFIED
        )

    suspend operator fun invoke(request: GetESpotByNameRequest): DataSourceResult<List<SkuSummary>> {
        val (response, exception) = RequestManager.executeCall(
            request,
            resourceProvider.getString(R.string.product_list_error_unknown),
            schedulers.io
        )
        // Branch order matters. A successful response with a null body and no errors falls through
        // to the exception check. When there is neither a usable response nor an exception, the
        // call throws instead of returning a result.
        val result = when {
            response?.let { it.isSuccessful() && response.body() != null } ?: false ->
                CallResult.SuccessResult(response.body()!!)
            response?.let { it.errors() != null } ?: false ->
                CallResult.ErrorResult(handleProductErrors())
            exception != null -> CallResult.ErrorResult(exception)
            else -> throw ApiNewException("Illegal usage of new executeCall")
        }
        return result.toDataSourceResult()
    }
}

/*
 * Requests a product's size chart by its part number and turns the SDK call into a UseCaseResult.
 */
package com.dranelix.domain.productdetails.usecase

import com.dranelix.android.base.R
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.wcs.product.sizechart.GetSizesChartRequestFactory
import com.obrario.wcs.product.sizechart.SizeChart
import javax.inject.Inject

/** The size chart of a product. */
class GetSizeChartUseCase @Inject constructor(private val factory: GetSizesChartRequestFactory) {

    /**
     * Only the part number of productDetails is used.
     */
    suspend operator fun invoke(productDetails: ProductDetails): UseCaseResult<SizeChart> {
        val (response, apiError) = RequestManager.executeCall(
            factory.createRequest(productDetails.partNumber),
            StringResource.fromId(R.string.error_loading_data_top)
        )
        // A success needs both a successful status and a body. Anything else is an error carrying
        // executeCall's apiError, whose message for a failed call is error_loading_data_top.
        val body = response?.body()
        return if (response?.isSuccessful == true && body != null) UseCaseResult.SuccessResult(body) else UseCaseResult.ErrorResult(apiError)
    }
}

/*
 * Creates size-chart requests that call the product client's size chart endpoint through the
 * session call factory and wrap raw errors in the generic error emitter.
 */
package com.obrario.wcs.product.sizechart

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.obrario.wcs.product.InternalProductClient
import com.obrario.wcs.session.SessionHandlingCallFactory
import javax.inject.Inject

/** A product's size chart, read from the store the user shops in when the request is built. */
class GetSizesChartFactory @Inject constructor(
    private val internalProductClient: InternalProductClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo
) : GetSizesChartRequestFactory {

    /**
     * The given id is sent unchanged as the partNumber path segment, with no lookup in between.
     */
    override fun createRequest(atgProductId: String): GetSizesChartRequest = GetSizesChart(storeInfo.storeId, atgProductId)

    private inner class GetSizesChart(private val storeId: String, private val partNumber: String) : GetSizesChartRequest {
        // Builds the client call anew each time, so repeated execute calls each reach the
        // endpoint.
        override fun execute(): ApiResponse<SizeChart, GenericErrorEmitter> =
            sessionHandlingCallFactory.createApiCall(storeId, internalProductClient.getSizeChart(storeId, partNumber)).execute()
                .mapError { GenericApiErrorEmitter(it) }

        // Fixed fields make the copy interchangeable with this request.
        override fun copy(): GetSizesChartRequest = GetSizesChart(storeId, partNumber)
    }
}

/*
 * Builds product-detail requests for the store current at build time. It runs them through the
 * session call factory and maps raw errors to the generic error emitter.
 */
package com.obrario.wcs.product.details

import javax.inject.Inject
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.request.getproductdetails.GetProductDetailsRequest
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.obrario.wcs.product.InternalProductClient
import com.obrario.wcs.session.SessionHandlingCallFactory

/**
 * Each request it creates is independent and holds only a store id and a product code.
 */
class GetProductDetailsFactory @Inject constructor(
    private val internalProductClient: InternalProductClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo
) : GetProductDetailsRequestFactory {

    /**
     * The product code is sent as the partNumber path segment of the details call.
     */
    override fun createRequest(productCode: String): GetProductDetailsRequest = GetProductDetails(storeInfo.storeId, productCode)

    private inner class GetProductDetails(private val storeId: String, private val productCode: String) : GetProductDetailsRequest {
        // A new client call is built on each execute, so repeated executes each reach the
        // endpoint.
        override fun execute(): ApiResponse<ProductDetails, GenericErrorEmitter> =
            sessionHandlingCallFactory.createApiCall(storeId, internalProductClient.getProductDetails(storeId, productCode)).execute()
                .mapError { GenericApiErrorEmitter(it) }

        // The request holds only fixed strings, so the copy is interchangeable with it.
        override fun copy(): GetProductDetailsRequest = GetProductDetails(storeId, productCode)
    }
}

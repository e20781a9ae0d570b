/*
 * Builds summary requests for the configured store. Each createRequest call pairs the given part
 * numbers with the shared client, the session factory and the store id taken from storeInfo.
 */
package com.obrario.wcs.product.summary

import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.product.request.getproductsummary.GetProductsSummariesRequest
import com.obrario.sdk.product.request.getproductsummary.GetProductsSummariesRequestFactory
import com.obrario.wcs.product.InternalProductClient
import com.obrario.wcs.session.SessionHandlingCallFactory

internal class GetProductSummaryByPartNumbersFactory(private val internalProductClient: InternalProductClient,
                                                     private val sessionHandlingCallFactory: SessionHandlingCallFactory,
                                                     private val storeInfo: StoreInfo) : GetProductsSummariesRequestFactory {

  override fun createRequest(partNumbers: List<String>): GetProductsSummariesRequest {
    // The store id is read when each request is created, not when the factory is built.
    return GetProductSummaryByPartNumbers(internalProductClient, sessionHandlingCallFactory, storeInfo.storeId, partNumbers)
  }
}

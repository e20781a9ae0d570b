/*
 * Models a product-summary lookup for a list of part numbers as an API call. build joins the
 * numbers into one query value and fetches them for the store through the internal client. It maps
 * the body to the SDK model, then passes the call to the session-handling factory and wraps its
 * errors. copy gives a new instance with the same four values.
 */
package com.obrario.wcs.product.summary

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall
import com.obrario.sdk.product.model.ProductsSummaries
import com.obrario.sdk.product.request.getproductsummary.GetProductsSummariesRequest
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.obrario.wcs.product.InternalProductClient
import com.obrario.wcs.session.SessionHandlingCallFactory

internal data class GetProductSummaryByPartNumbers(private val internalProductClient: InternalProductClient,
                                                   private val sessionHandlingCallFactory: SessionHandlingCallFactory,
                                                   private val storeId: String,
                                                   private val partNumbers: List<String>) : AbstractApiCall<ProductsSummaries, GenericErrorEmitter>(), GetProductsSummariesRequest {

  override fun build(): ApiCall<ProductsSummaries, GenericErrorEmitter> {
      // All part numbers go in one comma-joined "pn" value, so ["A1", "B2"] becomes "A1,B2" and an
      // empty list gives an empty string.
      val mappedPartNumbers = mapOf("pn" to partNumbers.joinToString(","))
      val call = internalProductClient.getProductSummaryByPartNumbers(storeId, mappedPartNumbers).mapBody { InternalProductsSummariesMapping.productSummaryByPartNumbersResponse(it) }
      return sessionHandlingCallFactory.createApiCall(storeId, call).mapError { GenericApiErrorEmitter(it) }
  }

  override fun copy(): ApiCall<ProductsSummaries, GenericErrorEmitter> {
      return GetProductSummaryByPartNumbers(internalProductClient, sessionHandlingCallFactory, storeId, partNumbers)
  }

}

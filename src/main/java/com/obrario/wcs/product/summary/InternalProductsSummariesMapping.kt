/*
 * Converts the internal summaries response into the SDK's ProductsSummaries. It keeps the
 * response's record-set total and maps each product one to one, in the same order.
 */
package com.obrario.wcs.product.summary

import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.ProductsSummaries
import com.obrario.wcs.product.details.InternalProductDetailsMapping
import com.obrario.wcs.product.pojo.InternalProductsSummaries
import com.obrario.wcs.product.pojo.InternalProductsSummary

object InternalProductsSummariesMapping {

  private fun productSummaries(internalProducts: List<InternalProductsSummary>): List<ProductSummary> {
    // A missing part number or name becomes an empty string. Price is converted only when present,
    // so pricing stays null otherwise, and the other fields are copied as they are.
    return internalProducts.map { ProductSummary(designerStyleCode = it.designerIdentifier,
            partNumber = it.partNumber ?: "",
            name = it.name ?: "",
            designerName = it.designerName,
            imageTemplate = it.imageTemplate,
            imageViews = it.imageViews,
            pricing = it.price?.let { InternalProductDetailsMapping.priceFunction(it) },
            id = it.productId,
            seo = it.seo) }
  }

  fun productSummaryByPartNumbersResponse(response: InternalProductsSummaries): ProductsSummaries {
    val summaries = productSummaries(response.products)
    return ProductsSummaries(response.recordSetTotal, summaries)
  }
}

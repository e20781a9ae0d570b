package com.obrario.wcs.product.pojo

import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.ProductSummary

/** A product listing page as the commerce API sends it. */
data class InternalProductList(
    val productSummaries: List<ProductSummary>? = null,
    val totalSize: Int = 0,
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    val totalPages: Int = 0,
    val orderBy: List<OrderBy>? = null,
    val facets: List<InternalFacet>? = null,
    val redirectURLKeyword: String? = null
)

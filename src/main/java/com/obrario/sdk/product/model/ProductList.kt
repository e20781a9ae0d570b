package com.obrario.sdk.product.model

import java.io.Serializable

/** One page of a product listing and where it stands in the whole list. */
data class ProductList(
    val productSummaries: List<ProductSummary> = emptyList(),
    val totalSize: Int = 0,
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    val totalPages: Int = 0,
    val orderBy: List<OrderBy> = emptyList(),
    val redirectURLKeyword: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 5398437163298711210L
    }
}

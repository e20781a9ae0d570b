package com.obrario.sdk.product.model

import com.obrario.sdk.product.model.facets.Facet
import java.io.Serializable

/** One page of a product listing, where it stands in the whole list, and the filters it offers. */
data class ProductList(
    val productSummaries: List<ProductSummary> = emptyList(),
    val totalSize: Int = 0,
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    val totalPages: Int = 0,
    val orderBy: List<OrderBy> = emptyList(),
    val facets: List<Facet> = emptyList(),
    val redirectURLKeyword: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 5398437163298711210L
    }
}

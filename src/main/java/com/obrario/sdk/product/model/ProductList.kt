package com.obrario.sdk.product.model

import com.obrario.sdk.product.model.facets.Facet
import java.io.Serializable

/** One page of a product listing, where it stands in the whole list, and the filters it offers. */
data class ProductList(
    val selectedCategory: Category? = null,
    val facets: List<Facet> = emptyList(),
    val productSummaries: List<ProductSummary> = emptyList(),
    val orderBy: List<OrderBy> = emptyList(),
    val forceLogin: Boolean = false,
    val segments: List<String> = emptyList(),
    val visibility: Visibility? = null,
    val toggleToSaleCategory: Category? = null,
    val toggleToFullPriceCategory: Category? = null,
    val redirectURLKeyword: String = "",
    val redirectLandingPage: String? = null,
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    val totalPages: Int = 0,
    val totalSize: Int = 0,
    val title: String = ""
) : Serializable {
    /** A page rebuilt from another's parts, as the older listing flow builds it (the other fields at their defaults). */
    constructor(selectedCategory: Category?, facets: List<Facet>, productSummaries: List<ProductSummary>, orderBy: List<OrderBy>, forceLogin: Boolean,
                pageNumber: Int, pageSize: Int, totalPages: Int, totalSize: Int) :
            this(selectedCategory, facets, productSummaries, orderBy, forceLogin, segments = emptyList(), pageNumber = pageNumber, pageSize = pageSize, totalPages = totalPages, totalSize = totalSize)

    companion object {
        private const val serialVersionUID = 5398437163298711210L
    }
}

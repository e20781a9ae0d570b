/*
 * Describes a chainable listing call: every setter returns a GetProductSummariesRequest, and
 * running it yields a ProductList, with errors through GenericErrorEmitter.
 */
package com.obrario.sdk.product.request.getproductsummaries

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.model.ProductList

/** A product listing request; each call narrows or orders the listing before it runs. */
interface GetProductSummariesRequest : ApiCall<ProductList, GenericErrorEmitter> {
    /**
     * The default page() below is just pageSize(...) followed by pageNumber(...) on the returned
     * request, so implementing these two setters is enough for it.
     */
    fun pageNumber(pageNumber: Int): GetProductSummariesRequest

    fun pageSize(pageSize: Int): GetProductSummariesRequest

    /** One page of [pageSize] products: page [pageNumber]. */
    fun page(pageSize: Int, pageNumber: Int): GetProductSummariesRequest = pageSize(pageSize).pageNumber(pageNumber)

    fun orderBy(orderBy: String): GetProductSummariesRequest

    fun minPrice(minPrice: Int): GetProductSummariesRequest

    fun maxPrice(maxPrice: Int): GetProductSummariesRequest

    fun categoryId(categoryId: String): GetProductSummariesRequest

    /**
     * Takes a list of category ids, where categoryId takes a single id.
     */
    fun addCategoryId(categoryIds: List<String>): GetProductSummariesRequest

    fun categoryKey(categoryKey: String): GetProductSummariesRequest

    fun catalog(catalog: Catalog): GetProductSummariesRequest

    fun facets(facets: Map<String, List<String>>): GetProductSummariesRequest
}

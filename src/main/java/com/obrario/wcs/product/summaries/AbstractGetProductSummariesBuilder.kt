/*
 * Holds one config that each builder call replaces with a changed copy before returning this same
 * request, so builder calls change the request itself. On execute or copy, the current config goes
 * to the subclass's getComposableApiCall. That call is wrapped by the session call factory, its
 * body is mapped with InternalProductListMapping, and raw errors are wrapped in the generic error
 * emitter.
 */
package com.obrario.wcs.product.summaries

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.model.ProductList
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.obrario.wcs.product.pojo.InternalProductList
import com.obrario.wcs.session.SessionHandlingCallFactory

/**
 * A listing request: the builder calls narrow [GetProductSummariesConfig]; a subclass says which
 * listing to read with it ([getComposableApiCall]), and the answer is mapped to [ProductList].
 */
abstract class AbstractGetProductSummariesBuilder(
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeId: String
) : GetProductSummariesRequest {

    /**
     * Every field starts null or empty, so any value never set reaches the client call as null,
     * which Retrofit leaves out of the query.
     */
    private var config = GetProductSummariesConfig()

    protected abstract fun getComposableApiCall(storeId: String, config: GetProductSummariesConfig): ComposableApiCall<InternalProductList, ApiRawErrorEmitter>

    /**
     * This mutates and returns the receiver, so holding an earlier reference does not keep the
     * earlier settings. Only copy keeps a snapshot.
     */
    private fun with(change: GetProductSummariesConfig.() -> GetProductSummariesConfig): GetProductSummariesRequest = apply { config = config.change() }

    override fun pageNumber(pageNumber: Int) = with { copy(pageNumber = pageNumber) }

    override fun pageSize(pageSize: Int) = with { copy(pageSize = pageSize) }

    override fun orderBy(orderBy: String) = with { copy(orderByKey = orderBy) }

    override fun minPrice(minPrice: Int) = with { copy(minPrice = minPrice) }

    override fun maxPrice(maxPrice: Int) = with { copy(maxPrice = maxPrice) }

    /**
     * Replaces the whole list, while addCategoryId appends to it. categoryId("a") then
     * addCategoryId(listOf("b", "c")) gives [a, b, c], and a later categoryId("d") gives [d].
     */
    override fun categoryId(categoryId: String) = with { copy(categoryIds = listOf(categoryId)) }

    /**
     * A list that is still null is treated as empty before appending.
     */
    override fun addCategoryId(categoryIds: List<String>) = with { copy(categoryIds = this.categoryIds.orEmpty() + categoryIds) }

    override fun categoryKey(categoryKey: String) = with { copy(categoryKey = categoryKey) }

    override fun catalog(catalog: Catalog) = with { copy(catalog = catalog) }

    /**
     * Replaces the whole facet map rather than merging into it.
     */
    override fun facets(facets: Map<String, List<String>>) = with { copy(facets = facets) }

    override fun execute(): ApiResponse<ProductList, GenericErrorEmitter> = call(config).execute()

    /** The listing as narrowed so far; later builder calls on this request do not change the copy. */
    override fun copy(): ApiCall<ProductList, GenericErrorEmitter> = call(config)

    /**
     * getComposableApiCall runs here, so the subclass sees the config as it stands at execute or
     * copy, not as it stood when the request was created.
     */
    private fun call(config: GetProductSummariesConfig): ComposableApiCall<ProductList, GenericErrorEmitter> =
        sessionHandlingCallFactory.createApiCall(storeId, getComposableApiCall(storeId, config))
            .mapBody { InternalProductListMapping.map(it) }
            .mapError { GenericApiErrorEmitter(it) }
}

/*
 * Builds the product-summary call for one page type by chaining two requests: it first fetches top
 * categories, then resolves the category SEO values that match the page type and, if any exist,
 * requests product summaries for them with the facets, paging, sorting, category and price
 * settings from the config. When nothing matches, it returns a ready-made call holding an empty
 * product list, so callers get an empty result rather than a failed request. The session call
 * factory and store id go to the base builder.
 */
package com.obrario.wcs.product.summaries

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.sdk.core.apicalls.FakeComposableApiCall
import com.obrario.sdk.core.functions.Function
import com.obrario.wcs.category.InternalCategoryClient
import com.obrario.wcs.category.InternalCategoryMapping
import com.obrario.wcs.category.pojo.InternalCategoryResponse
import com.obrario.wcs.product.InternalProductClient
import com.obrario.wcs.product.pojo.InternalProductList
import com.obrario.wcs.session.SessionHandlingCallFactory

internal class GetProductSummariesByPageType(
        private val internalProductClient: InternalProductClient,
        private val internalCategoryClient: InternalCategoryClient,
        sessionHandlingCallFactory: SessionHandlingCallFactory,
        storeId: String,
        private val pageType: String
) : AbstractGetProductSummariesBuilder(sessionHandlingCallFactory, storeId) {

    /**
     * Every argument of the top-category request except the store id is null or false.
     */
    override fun getComposableApiCall(storeId: String, config: GetProductSummariesConfig): ComposableApiCall<InternalProductList, ApiRawErrorEmitter> = internalCategoryClient.getTopCategories(storeId, null, false, null, null)
            .andThen(
                    object : Function<InternalCategoryResponse,ComposableApiCall<InternalProductList, ApiRawErrorEmitter>> {
                        override fun apply(response: InternalCategoryResponse):ComposableApiCall<InternalProductList, ApiRawErrorEmitter>  {
                            // The SEO lookup runs twice, once for this empty check and again to
                            // build the product request's argument.
                            return if (InternalCategoryMapping.getCategorySeoByPageType(response.categories,pageType).isEmpty()) {
                                FakeComposableApiCall(InternalProductList())
                            } else {
                                // The last argument is always true here, whatever the config
                                // holds.
                                internalProductClient.getProductSummariesByCategory(
                                        storeId,
                                        InternalCategoryMapping.getCategorySeoByPageType(response.categories,pageType),
                                        config.facetsAsList(),
                                        config.metaDataEnabled,
                                        config.orderByKey,
                                        config.pageSize,
                                        config.pageNumber,
                                        config.categoryIds,
                                        config.minPrice,
                                        config.maxPrice,
                                        true)
                            }
                        }
                    })
}
